package app.model;

/**
 * One calendar event to add: a title and its start and end times (epoch milliseconds).
 */
public class CalendarEvent {
    public String title;
    public long start;
    public long end;

    public CalendarEvent() {
    }

    public CalendarEvent(String title, long start, long end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
