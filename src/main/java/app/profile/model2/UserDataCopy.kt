package app.profile.model2

/** Kotlin copy of a profile with some editable fields changed, e.g. `userData.copy(bio = "...")`. */
fun UserData.copy(
    name: String = this.name,
    avatar: String = this.avatar,
    bio: String = this.bio,
    gender: Int = this.gender,
    birthday: String = this.birthday
): UserData = withProfile(name, avatar, bio, gender, birthday)
