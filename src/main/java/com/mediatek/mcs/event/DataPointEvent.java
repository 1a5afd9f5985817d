package com.mediatek.mcs.event;

import com.mediatek.mcs.entity.DataPointEntity;

/**
 * Immutable pairing of a channel id with a data point entity; the constructor sets both public
 * final fields once.
 */
public class DataPointEvent {

    public final String channelId;

    public final DataPointEntity dataPointEntity;

    public DataPointEvent(String channelId, DataPointEntity dataPointEntity) {
        this.channelId = channelId;
        this.dataPointEntity = dataPointEntity;
    }
}
