/*
 * Groups the user, base URL, tab and menu structure, and csrftoken and sessionid values with their
 * expiry.
 */
package de.norvevio.mystaffpilot.models.api

data class LoginModel(
    val user: UserModel,
    val baseUrl: String,
    val minAndroidVersion: String,
    val tabItems: List<TabItemModel>,
    val overlayItercepts: List<String>,
    val csrftoken: ExpiringValueModel,
    val sessionid: ExpiringValueModel,
    val menuItems: List<MenuSectionModel>
)
