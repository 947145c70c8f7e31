package com.dravanix.android.models;

import com.dravanix.android.models.dao.WorkerDO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the workers of a category near a position: all of them, and the five best rated.
 */
public class WorkerByCategory {

    @SerializedName("status")
    private Long mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private Data mData;

    public Long getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public Data getData() {
        return mData;
    }

    /**
     * The two worker lists.
     */
    public static class Data {
        @SerializedName("workerlist")
        private List<WorkerDO> mWorkerlist;
        @SerializedName("topfiveworker")
        private List<WorkerDO> mTopfiveworker;

        public List<WorkerDO> getWorkerlist() {
            return mWorkerlist;
        }

        public List<WorkerDO> getTopfiveworker() {
            return mTopfiveworker;
        }
    }
}
