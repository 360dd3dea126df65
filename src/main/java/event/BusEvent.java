package event;

/**
 * Message posted on the greenrobot EventBus: a type such as "OPEN_TEENAGERS_MODE" or
 * "REFRESH_INDEX_DATA", plus optional data.
 */
public class BusEvent {

    public String type;
    public Object data;

    public BusEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "BusEvent{type=" + type + ", data=" + data + "}";
    }
}
