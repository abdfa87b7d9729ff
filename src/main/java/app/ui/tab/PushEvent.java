package app.ui.tab;

/**
 * Posted for a push; type tells the screens what changed (0 message, 3 tribe, 4 post status, ...).
 */
public class PushEvent extends BaseEvent {
    private int type;
    private String messageId;
    private boolean needRefresh;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRefresh(boolean refresh) {
        needRefresh = refresh;
    }
}
