/*
 * Wraps an operation's outcome: an int status, a message, a detail string and an untyped payload
 * that callers must cast back to the type they expect.
 */
package com.brarador.vexemphim.data;

public class Result {
    private int status;
    private String message;
    private Object payload;
    private String detail;

    public Result(){}

    /**
     * Sets message, detail and payload through their setters, but status is not touched and stays
     * 0 until setStatus is called.
     */
    public Result(String message, String detail, Object payload){
        this.setMessage(message);
        this.setDetail(detail);
        this.setPayload(payload);
    }

    public String getMessage(){ return this.message; }

    public void setStatus(int status){ this.status = status; }

    public void setPayload(Object payload){ this.payload = payload; }

    public void setMessage(String message){
        this.message = message;
    }

    public int getStatus(){ return this.status; }

    public void setDetail(String detail){
        this.detail = detail;
    }

    public Object getPayload(){ return this.payload; };

    public String getDetail(){
        return this.detail;
    }
}
