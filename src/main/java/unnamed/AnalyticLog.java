/*
 * Holds one analytics log row of the AnalyticLogs table, which Gson reads and writes under the
 * JSON names id, type and content. Two sets of accessors share the same three fields: the model
 * interface's getLogId/setLogType/setLogContent style and the shorter
 * getId/setId/setType/setContent. A value set through one set is read back through the other.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

@RealmClass(name = "AnalyticLogs")
public class AnalyticLog extends ManagedObject implements AnalyticLogModel {

    @SerializedName("id")
    public int logId;
    @SerializedName("type")
    public int logType;
    @SerializedName("content")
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

    // The names of the AnalyticLogs table, as the store's callers use them.

    public int getId() {
        return logId;
    }

    public void setId(int id) {
        this.logId = id;
    }

    public void setType(int type) {
        this.logType = type;
    }

    public void setContent(String content) {
        this.logContent = content;
    }
}
