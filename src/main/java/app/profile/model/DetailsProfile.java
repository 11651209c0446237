/*
 * Holds profile fields as an immutable value. The constructor checks the two strings for null, and
 * equals and hashCode compare field by field. The constructor parameters run balance, avatar,
 * nickname, contributors, which differs from the field order, so positional callers must follow
 * that sequence.
 */
package app.profile.model;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Contains profile-related information such as the user's avatar, display nickname, current
 * balance, and total contributors.
 */
public final class DetailsProfile {
    /**
     * The user's avatar.
     */
    @NonNull
    public final String avatar;

    /**
     * The user's display nickname.
     */
    @NonNull
    public final String nickname;

    /**
     * The current balance of the user.
     */
    public final long balance;

    /** The total number of contributors associated with this profile. */
    public final int contributors;

    /**
     * balance comes first here, ahead of the two strings, unlike the field declarations.
     */
    public DetailsProfile(
            long balance,
            @NonNull String avatar,
            @NonNull String nickname,
            int contributors) {

        // Rejecting null strings here keeps hashCode from failing later, since it calls
        // avatar.hashCode() and nickname.hashCode() without guards.
        if (avatar == null) {
            throw new NullPointerException("avatar");
        }
        if (nickname == null) {
            throw new NullPointerException("nickname");
        }

        this.avatar = avatar;
        this.nickname = nickname;
        this.balance = balance;
        this.contributors = contributors;
    }

    @Override
    public final int hashCode() {
        int result = avatar.hashCode() * 31;
        result = (result + nickname.hashCode()) * 31;
        // The long balance is folded to an int by XORing its high and low 32 bits. For balance
        // 2^32 + 1, the high half 1 XOR the low half 1 gives 0. contributors is then added without
        // a further multiply.
        return (result + (int) (balance ^ balance >>> 32)) * 31 + contributors;
    }

    @Override
    public final String toString() {
        return "DetailsProfile(avatar=" + avatar + ", nickname=" + nickname + ", balance=" + balance
                + ", contributors=" + contributors + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailsProfile)) {
            return false;
        }
        DetailsProfile other = (DetailsProfile) o;
        if (!Objects.equals(avatar, other.avatar)) {
            return false;
        }
        if (!Objects.equals(nickname, other.nickname)) {
            return false;
        }
        if (balance != other.balance) {
            return false;
        }
        return contributors == other.contributors;
    }

}
