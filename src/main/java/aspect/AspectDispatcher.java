/*
 * Throttles repeated clicks: each advice method forwards to dispatch, which lets the intercepted
 * method run only when AntiShake.check allows the key, and otherwise skips it and returns null.
 */
package aspect;

import com.telvanex.util.clickutil.AntiShake;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 点击切面：连续快速点击时只执行一次。
 * 以被点击的 View（第一个参数）为键，没有参数时以方法的静态连接点为键。
 */
public class AspectDispatcher {
    private static final AspectDispatcher instance = new AspectDispatcher();

    public static AspectDispatcher getInstance() {
        return instance;
    }

    /**
     * aspectOf is the static accessor AspectJ looks up on a singleton aspect, so it returns the
     * same instance as getInstance.
     */
    public static AspectDispatcher aspectOf() {
        return instance;
    }

    public Object dispatch(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        // Keying on the first argument throttles each clicked view separately; with no or a null
        // first argument, every call of that method shares its static join point as one key.
        Object key = args != null && args.length > 0 && args[0] != null ? args[0] : joinPoint.getStaticPart();
        return AntiShake.check(key) ? joinPoint.proceed() : null;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return dispatch(joinPoint);
    }

    public Object aroundOnClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return dispatch(joinPoint);
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        return dispatch(joinPoint);
    }

    public Object aroundMethodExecution(ProceedingJoinPoint joinPoint) throws Throwable {
        return dispatch(joinPoint);
    }

    public Object aroundAdvice(ProceedingJoinPoint joinPoint) throws Throwable {
        return dispatch(joinPoint);
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        return dispatch(joinPoint);
    }

    public Object aroundViewClicked(ProceedingJoinPoint joinPoint) throws Throwable {
        return dispatch(joinPoint);
    }
}
