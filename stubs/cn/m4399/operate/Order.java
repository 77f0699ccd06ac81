// Stand-in for the 4399 sign-in and billing SDK (not here): a recharge order.
package cn.m4399.operate;

public class Order {
    final int price;
    final String extra;
    boolean supportExcess;
    String commodity;

    public Order(int price, String extra) {
        this.price = price;
        this.extra = extra;
    }

    public Order supportExcess(boolean supportExcess) {
        this.supportExcess = supportExcess;
        return this;
    }

    public Order commodity(String commodity) {
        this.commodity = commodity;
        return this;
    }

    @Override
    public String toString() {
        return commodity + " " + price + " (" + extra + ")";
    }
}
