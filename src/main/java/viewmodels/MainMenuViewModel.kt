/*
 * Reads the stored login once, when the view model is built, and keeps the sorted menu fixed
 * afterwards; the count and title methods index into that list.
 */
package viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.F_2
import de.norvevio.mystaffpilot.models.api.LoginModel
import de.norvevio.mystaffpilot.models.api.MenuSectionModel
import json.JsonConverter

/**
 * The drawer menu (MainMenuFragment): its sections and items come from the login data stored at
 * login, each level ordered by position; menuData is the menu's toolbar title (the user's name).
 */
class MainMenuViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val menuData = F_2<String>()
    val sections: List<MenuSectionModel>

    init {
        val context = application.applicationContext
        val preferences = context.getSharedPreferences(context.getString(2131886380), Context.MODE_PRIVATE)
        // Any exception while reading the stored login gives null, which means an empty menu and
        // no title.
        val loginModel: LoginModel? = try {
            JsonConverter().parse(LoginModel::class.java, preferences.getString(context.getString(2131886379), null))
        } catch (e: Exception) {
            null
        }
        // Example: sections at positions 2 and 1 come out as 1, 2, and each section's items are
        // sorted the same way; copy keeps the other fields.
        sections = (loginModel?.menuItems ?: emptyList())
            .sortedBy { it.position }
            .map { it.copy(items = it.items.sortedBy { item -> item.position }) }
        loginModel?.user?.let { menuData.value = "${it.firstName} ${it.lastName}" }
    }

    fun numberOfSections(): Int = sections.size

    /**
     * section must lie in 0 until numberOfSections(), or the list lookup throws.
     */
    fun numberOfRowsInSection(section: Int): Int = sections[section].items.size

    fun titleForSection(section: Int): String = sections[section].title
}
