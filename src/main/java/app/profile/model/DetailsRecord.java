/*
 * Holds three required strings and a count as an immutable value, with null checks in the
 * constructor and field-wise equality. hashCode folds the same four fields that equals compares,
 * so equal records always hash alike.
 */
package app.profile.model;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A record entry with the user's avatar, display nickname, number of contributions and a type
 * label.
 */
public final class DetailsRecord {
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
     * The type label of the record.
     */
    @NonNull
    public final String type;

    /**
     * The number of contributions.
     */
    public final int contributes;

    /**
     * Arguments run avatar, nickname, contributes, type. The last two are an int and a String, so
     * swapping them fails to compile, but avatar and nickname can be swapped without any error.
     */
    public DetailsRecord(
            @NonNull String avatar,
            @NonNull String nickname,
            int contributes,
            @NonNull String type) {

        // All three strings are required, and each check names the null argument in its exception
        // message.
        if (avatar == null) {
            throw new NullPointerException("avatar");
        }
        if (nickname == null) {
            throw new NullPointerException("nickname");
        }
        if (type == null) {
            throw new NullPointerException("type");
        }

        this.avatar = avatar;
        this.nickname = nickname;
        this.contributes = contributes;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        int result = avatar.hashCode() * 31;
        // Together with the next line this yields avatar*31^3 + nickname*31^2 + contributes*31 +
        // type, using the hashes of the strings and wrapping on int overflow.
        result = ((result + nickname.hashCode()) * 31 + contributes) * 31;
        return type.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DetailsRecord(avatar=" + avatar + ", nickname=" + nickname + ", contributes="
                + contributes + ", type=" + type + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailsRecord)) {
            return false;
        }
        DetailsRecord other = (DetailsRecord) o;
        if (!Objects.equals(avatar, other.avatar)) {
            return false;
        }
        if (!Objects.equals(nickname, other.nickname)) {
            return false;
        }
        if (contributes != other.contributes) {
            return false;
        }
        return Objects.equals(type, other.type);
    }

}
