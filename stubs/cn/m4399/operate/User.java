// Stand-in for the 4399 sign-in and billing SDK (not here): a 4399 account.
package cn.m4399.operate;

public class User {
    private final String uid;
    private final String name;
    private final String nick;
    private final String state;
    private final String phone;
    private final String idCardState;

    public User(String uid, String name, String nick, String state, String phone, String idCardState) {
        this.uid = uid;
        this.name = name;
        this.nick = nick;
        this.state = state;
        this.phone = phone;
        this.idCardState = idCardState;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getState() {
        return state;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCardState() {
        return idCardState;
    }

    @Override
    public String toString() {
        return "User{uid=" + uid + ", name=" + name + "}";
    }
}
