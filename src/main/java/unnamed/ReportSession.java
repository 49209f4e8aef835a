package unnamed;

/** A live report card session (the dashboard producer's card controller): its report manager, closed when the card goes away. */
public interface ReportSession extends ReportManager {
    void close();
}
