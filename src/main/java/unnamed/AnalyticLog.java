package unnamed;

/**
 * A stored analytics log entry: an int id, an int type and its text content, exposed through plain
 * accessors.
 */
public class AnalyticLog extends ManagedObject implements AnalyticLogModel {

    public int logId;
    public int logType;
    public String logContent;

    @Override
    public int getLogId() {
        return logId;
    }

    @Override
    public void setLogId(int logId) {
        this.logId = logId;
    }

    @Override
    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    @Override
    public int getLogType() {
        return logType;
    }

    @Override
    public void setLogType(int logType) {
        this.logType = logType;
    }

    @Override
    public String getLogContent() {
        return logContent;
    }
}
