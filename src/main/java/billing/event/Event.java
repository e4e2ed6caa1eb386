package billing.event;

import java.io.Serializable;

// A status code with an optional payload, posted to observers.
public class Event implements Serializable {
    public Object data;
    public int code;

    /**
     * code stays 0 and data stays null.
     */
    public Event() {
    }

    /**
     * data stays null; only the code carries meaning.
     */
    public Event(int code) {
        this.code = code;
    }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

}
