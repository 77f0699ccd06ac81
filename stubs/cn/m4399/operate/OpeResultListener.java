// Stand-in for the 4399 sign-in and billing SDK (not here): the listener of a result.
package cn.m4399.operate;

public interface OpeResultListener {
    void onResult(int code, String message);
}
