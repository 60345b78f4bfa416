/*
 * Generic serializable holder pairing a string key with a value of type V and an optional code
 * string, each with a getter and setter.
 */
package com.brarador.ticketlib.Entity;

import java.io.Serializable;

/**
 * Java serialization fails with NotSerializableException when Value holds a non-null object that
 * is not Serializable. code stays null unless the three-argument constructor or setCode sets it.
 */
public class KeyValueEntity<V> implements Serializable {
    private String Key;
    private V Value;
    private String code;
    public KeyValueEntity(String key, V value) {
        Key = key;
        Value = value;
    }
    public KeyValueEntity(){
    }
    public KeyValueEntity(String key, V value,String code) {
        Key = key;
        Value = value;
        this.code=code;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return Key;
    }

    public V getValue() {
        return Value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(V value) {
        Value = value;
    }

}
