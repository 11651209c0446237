package app.profile.detail

import app.banner.BannerItem

/**
 * Kotlin form of app.banner.BannerItem's full constructor (a Java constructor takes no named
 * arguments), with the names the profile page gives the banner fields: image is the banner image
 * (imageUrl), activityShare its link, imageLand the second image (image).
 */
fun bannerItemOf(
    id: String,
    image: String,
    activityShare: String,
    extra: Any?,
    clickType: String?,
    closable: Boolean?,
    desc: String?,
    imageLand: String?,
    imageShop: String?,
    landingPage: String?,
    landingShopPage: String?,
    orderId: Int?,
    subLandingPage: String?,
    title: String?,
    trackUrl: String?,
    type: Int?,
    version: String?,
    inviteUser: Int?,
    origin: String
): BannerItem = BannerItem(
    id, image, activityShare, extra, clickType, closable, desc, imageLand, imageShop, landingPage,
    landingShopPage, orderId, subLandingPage, title, trackUrl, type, version, inviteUser, origin
)
