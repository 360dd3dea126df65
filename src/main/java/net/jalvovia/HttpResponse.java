/*
 * Holds the status code, status message and body text that HttpCall.sendRequest fills in. toString
 * prints all three, with the body before the message.
 */
package net.jalvovia;

public class HttpResponse {
    private int status;
    private String message;
    private String result;

    @Override
    public String toString() {
        return "Response{" +
                "status=" + status +
                ", result='" + result + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
