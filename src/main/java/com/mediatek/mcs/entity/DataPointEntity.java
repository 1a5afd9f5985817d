package com.mediatek.mcs.entity;

/**
 * One data point of a device channel, carried by DataPointEvent.
 */
public class DataPointEntity {
}
