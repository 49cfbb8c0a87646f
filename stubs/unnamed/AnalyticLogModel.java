package unnamed;

/**
 * Stands in for the Realm object database's generated accessor interface of the AnalyticLog record
 * (the proxy interface of its fields).
 */
public interface AnalyticLogModel {
    int getLogId();
    void setLogId(int logId);
    void setLogContent(String logContent);
    int getLogType();
    void setLogType(int logType);
    String getLogContent();
}
