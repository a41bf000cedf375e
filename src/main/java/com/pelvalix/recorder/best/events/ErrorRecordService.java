/*
 * Empty class with no members beyond the implicit default constructor.
 */
package com.pelvalix.recorder.best.events;

public class ErrorRecordService {
}
