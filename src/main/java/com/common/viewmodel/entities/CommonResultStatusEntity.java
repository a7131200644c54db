package com.common.viewmodel.entities;

/**
 * Reply envelope with no data, only a code and a message.
 */
public class CommonResultStatusEntity {
    /**
     * Boxed, so code may be null. In Kotlin, code == 0 is then false.
     */
    public Integer code;
    public String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
