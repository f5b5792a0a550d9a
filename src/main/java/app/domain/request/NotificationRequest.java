/*
 * Holds four notification-channel flags that are set once in the constructor, since there are no
 * setters. Two requests are equal, and hash alike, when all four flags match. equals, hashCode and
 * toString each read the same four flags, so a new flag has to be added to all three.
 */
package app.domain.request;

public final class NotificationRequest {
    private boolean email;
    private boolean sms;
    private boolean push;
    private boolean tpv;

    public NotificationRequest(boolean email, boolean sms, boolean push, boolean tpv) {
        this.email = email;
        this.sms = sms;
        this.push = push;
        this.tpv = tpv;
    }

    public final boolean getEmail() {
        return this.email;
    }

    public final boolean getPush() {
        return this.push;
    }

    public final boolean getSms() {
        return this.sms;
    }

    public final boolean getTpv() {
        return this.tpv;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationRequest)) {
            return false;
        } else {
            NotificationRequest request = (NotificationRequest)other;
            if (this.email != request.email) {
                return false;
            } else if (this.sms != request.sms) {
                return false;
            } else if (this.push != request.push) {
                return false;
            } else {
                return this.tpv == request.tpv;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag becomes a digit in base 31. For example, email=true, sms=false, push=true,
        // tpv=true gives ((1*31+0)*31+1)*31+1 = 29823, and the largest possible result, with all
        // flags true, is 30784.
        byte flag = (byte)(this.email ? 1 : 0);
        int result = flag * 31;
        flag = (byte)(this.sms ? 1 : 0);
        result = (result + flag) * 31;
        flag = (byte)(this.push ? 1 : 0);
        result = (result + flag) * 31;
        flag = (byte)(this.tpv ? 1 : 0);
        return result + flag;
    }


    @Override
    public String toString() {
        return "RequestNotificationsModel(email=" + this.email + ", sms=" + this.sms + ", push=" + this.push + ", tpv=" + this.tpv + ")";
    }
}
