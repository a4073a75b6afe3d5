/*
 * Holds HFS login credentials, filled by HfsAuthCallbackFragment with either a name and key pair
 * or a token alone. Equality and hashing cover all three fields with nulls allowed, and toString
 * lists them.
 */
package app.login.hfs;

import kotlin.jvm.internal.Intrinsics;

public final class Account {
    public final String account;
    public final String key;
    public final String token;

    public Account() {
        // Mask 7 sets all three bits, so every field ends up null.
        this(null, null, null, 7);
    }

    /**
     * Example: new Account(null, null, token, 3) clears account and key and keeps token.
     */
    public Account(String account, String key, String token, int nullMask) {
        // Each set bit of nullMask makes the matching argument fall back to null.
        this.account = (nullMask & 1) != 0 ? null : account;
        this.key = (nullMask & 2) != 0 ? null : key;
        this.token = (nullMask & 4) != 0 ? null : token;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true early; otherwise all three fields must be equal, null
        // matching null.
        if (this != obj) {
            if (obj instanceof Account) {
                Account account2 = (Account) obj;
                if (Intrinsics.areEqual(this.account, account2.account) && Intrinsics.areEqual(this.key, account2.key) && Intrinsics.areEqual(this.token, account2.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.account;
        int i = 0;
        // Combines as (account * 31 + key) * 31 + token, with each null field counting as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.key;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.token;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Account(account=");
        builder.append(this.account);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", token=");
        return builder.append(this.token).append(")").toString();
    }
}
