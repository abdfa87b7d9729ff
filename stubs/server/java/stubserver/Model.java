package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in server (stubs/server): the records it keeps in memory, made from JSON by Api.add. */
class Model {

    /** Every record: its id (per kind, from 1 in the order made) and when it was made. */
    static class Rec {
        int id;
        long time;
    }

    static class User extends Rec {
        int province, city, undergraduate, major, uni1, uni2, shares;
        String mobile, token, status = "step_1", username = "", sex = "", avatar = "", background = "",
                signature = "", grade = "", job = "", years = "", type = "member";
    }

    static class Post extends Rec {
        int user, uni, college, views, shares;
        String title = "", content = "";
        boolean topic, rolling;
        List<String> images = new ArrayList<>();
    }

    /** A comment; a reply has its parent and the thread's top comment (root). */
    static class Comment extends Rec {
        int post, user, parent, root;
        String content;
    }

    /** from follows to; source and related tell where (e.g. "tribe" and the tribe's id). */
    static class Follow extends Rec {
        int from, to, related;
        String source = "";
    }

    static class Collect extends Rec {
        int user, post;
    }

    /** A chat between users a and b; read holds the last message id each has seen. */
    static class Room extends Rec {
        int a, b;
        Map<Integer, Integer> read = new HashMap<>();
    }

    /** A chat message (room) or a tribe message (tribe). */
    static class Msg extends Rec {
        int room, tribe, user;
        String content;
    }

    /** A post attachment (post) or a tribe file (tribe, category). */
    static class Attach extends Rec {
        int post, tribe, category, downloads, score;
        long size;
        String name, file;
    }

    static class Download extends Rec {
        int user, attach;
    }

    /** A verification code sent to a mobile. */
    static class Code extends Rec {
        String mobile, code;
        boolean used;
    }
}
