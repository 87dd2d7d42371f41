package de.norvevio.mystaffpilot.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.GravityCompat
import androidx.core.view.isInvisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import app.main.AppComponents
import de.norvevio.mystaffpilot.R
import de.norvevio.mystaffpilot.models.TabItemType
import de.norvevio.mystaffpilot.models.api.TabItemModel
import de.norvevio.mystaffpilot.views.TextViewMedium
import androidx.fragment.app.Fragment
import app.main.MainViewModel
import app.sales.ui.ClickHandler
import app.main.ActionLambda
import app.main.TextBinderLambda
import app.main.TextViewBinder
import app.main.ToastLambda
import app.login.WebLoginFragment
import app.tabs.TabsFragment
import de.norvevio.mystaffpilot.login.LoginActivity
import de.norvevio.mystaffpilot.webView.OfflineFragment

/**
 * Hosts the bottom tab bar, the end drawer and the toolbar. Each tab's menu item id is its index
 * in viewModel.tabItems.
 */
class MainActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    val viewModel : MainViewModel by viewModel()
    private lateinit var binding : AppComponents

    @JvmField
    val tabTextViews: HashMap<Int, TextView> = hashMapOf()

    @JvmField
    var toast: Toast? = null
    @JvmField
    var currentFragment: Fragment? = null

    private var selectedTabItem: TabItemType? = null

    /**
     * Back steps: close the drawer, then return to the tab's default URL, then show a hint, and
     * only a second press within 3 seconds exits.
     */
    override fun onBackPressed() {

        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawers()
        } else {
            // check if there is a selected tab
            val tabIndex = viewModel.offlineLiveData.value
            // The offline LiveData value is used as the tab index. With no value, back goes
            // straight to the default handling.
            if (tabIndex != null) {
                val currentTab = viewModel.tabItems.getOrNull(tabIndex)
                if (currentTab != null) {
                    // go back to the start page of the tab first
                    if (viewModel.urlLiveData.value != currentTab.defaultUrl) {
                        viewModel.shouldInterceptUrl(currentTab.defaultUrl)
                        return
                    }

                    // the first press only shows a hint
                    // reset the tabsLoaded flag after 3 seconds
                    if (!viewModel.tabsLoaded) {
                        viewModel.tabsLoaded = true
                        Handler().postDelayed({ viewModel.tabsLoaded = false }, 3000)

                        viewModel.pendingNavigation?.invoke(
                            viewModel.context.applicationContext.getString(R.string.press_back_again_to_exit)
                        )

                        return
                    }
                }
            }

            super.onBackPressed()
        }
    }

    private fun setFragmentForTabItem(tab: TabItemModel) {
        // Menu item ids equal tab indices, so an index found here is also a valid selectedItemId.
        val index = viewModel.tabItems.indexOf(tab)
        if (index != -1) {
            viewModel.tabSelectedLiveData.value = index
            binding.bottomNavigation.selectedItemId = index
            showTab(tab)
        } else {
            // A tab missing from tabItems ends the activity through the stateLiveData observer.
            viewModel.stateLiveData.value = Unit
        }
    }

    private fun setOfflineFragmentForTabItem(tab: TabItemModel) {
        // remember the type of the tab shown offline
        selectedTabItem = tab.type
        val index = viewModel.tabItems.indexOf(tab)
        viewModel.tabSelectedLiveData.value = index
        binding.bottomNavigation.selectedItemId = index
        if (currentFragment !is OfflineFragment) {
            // retry: the tab is selected again, online once the connection is back
            showFragment(OfflineFragment().also { it.onRetry = { viewModel.selectTab(tab) } })
        }
    }

    /**
     * Puts the tab's screen into fragmentContainerView: the native appointment tab is TabsFragment,
     * every web tab shares one WebLoginFragment, which loads the URL published for the tab (or its
     * start page) once it is resumed. A tab already shown stays as it is.
     */
    private fun showTab(tab: TabItemModel) {
        if (tab.type == TabItemType.Native) {
            if (currentFragment !is TabsFragment) {
                showFragment(TabsFragment())
            }
        } else {
            // the URL published for this tab (a link or the deep link of this tab), else its start page
            val url = viewModel.urlLiveData.value
                ?.takeIf { it.removeSuffix("/") == tab.defaultUrl.removeSuffix("/") || tab.canIntercept(Uri.parse(it)) }
                ?: tab.defaultUrl
            val fragment = currentFragment
            if (fragment is WebLoginFragment) {
                // a resumed page got the URL from the urlLiveData observer already
                if (!fragment.isResumed) fragment.loadPage(this, url)
            } else {
                showFragment(WebLoginFragment().also { it.loadPage(this, url) })
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerView, fragment)
            .commitAllowingStateLoss()
    }

    /** After a logout: the login screen replaces every screen of the app. */
    private fun openLogin(error: Throwable?) {
        startActivity(Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    private fun handleModalUrl(url: String) {
        viewModel.shouldInterceptUrl(url)
    }

    private fun openExternalUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent. The root is then set as the content view and cast to
        // DrawerLayout.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)

        // every required view has to be part of the inflated layout
        fun missingView(viewId: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        view.findViewById<DrawerLayout>(R.id.drawerLayout) ?: missingView(R.id.drawerLayout)
        val drawerLayout = view as DrawerLayout
        view.findViewById<FrameLayout>(R.id.fragmentContainerView) ?: missingView(R.id.fragmentContainerView)
        view.findViewById<Guideline>(R.id.guideline) ?: missingView(R.id.guideline)
        val imageView = view.findViewById<AppCompatImageView>(R.id.imageView) ?: missingView(R.id.imageView)
        view.findViewById<NavigationView>(R.id.nvDrawer) ?: missingView(R.id.nvDrawer)
        val bottomNavigation = view.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            ?: missingView(R.id.bottom_navigation)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar) ?: missingView(R.id.toolbar)
        val toolbarTitle = view.findViewById<TextViewMedium>(R.id.toolbar_title) ?: missingView(R.id.toolbar_title)
        val toolbarSubtitle = view.findViewById<TextViewMedium>(R.id.toolbar_subtitle)
            ?: missingView(R.id.toolbar_subtitle)

        // The observers and listeners below capture this local. The field is assigned only at the
        // end of onCreate, where onBackPressed and onSaveInstanceState read it.
        val binding = AppComponents(drawerLayout, bottomNavigation, toolbarTitle, toolbarSubtitle)

        setContentView(drawerLayout)

        // set the toolbar
        setSupportActionBar(toolbar)

        // observe loadingLiveData
        viewModel.loadingLiveData.observe(this, Observer {
            if (it) binding.toolbarSubtitle.setText(R.string.main_loading_subtitle) else TextViewBinder(binding, 0).invoke(viewModel.loadingState.value)
            binding.toolbarSubtitle.isInvisible = !it
            if (!it) TextViewBinder(binding, 3).invoke(viewModel.loadingState.value != null)
        })

        // observe error
        viewModel.errorLiveData.observe(this, Observer {
            binding.toolbarSubtitle.apply {
                text = context.getString(R.string.error)
                isInvisible = false
            }
        })

        // observe tabSelectedLiveData
        viewModel.tabSelectedLiveData.observe(this, Observer {
            // The value is a menu position. Because ids equal positions, selecting by itemId
            // selects the same tab.
            val item = binding.bottomNavigation.menu.getItem(it)
            binding.bottomNavigation.selectedItemId = item.itemId
        })

        // observe refreshingLiveData
        viewModel.refreshingLiveData.observe(this, Observer {
            if (it == true) {
                binding.toolbarTitle.setText(R.string.main_loading_title)
            } else {
                binding.toolbarTitle.text = viewModel.titleLiveData.value
            }
        })

        // observe titleLiveData
        viewModel.titleLiveData.observe(this, Observer {
            binding.toolbarTitle.text = it
        })

        // observe urlLiveData
        viewModel.urlLiveData.observe(this, Observer {
            // A native tab's URL is no web page.
            if (it?.startsWith("mystaffpilot://") == false) ToastLambda(this, this, 1).invoke(it)
        })

        // the subtitle's appointment count (TabsViewModelLambda mode 5): text, visibility, colour
        viewModel.loadingState.observe(this, Observer {
            TextViewBinder(binding, 0).invoke(it)
            TextViewBinder(binding, 3).invoke(it != null)
        })
        viewModel.subtitleColorLiveData.observe(this, Observer { TextViewBinder(binding, 1).invoke(it) })

        // observe offlineTabSelectedLiveData
        viewModel.offlineLiveData.observe(this, Observer {
            viewModel.tabSelectedLiveData.value = it
            val item = binding.bottomNavigation.menu.getItem(it)
            binding.bottomNavigation.selectedItemId = item.itemId
        })

        // observe shouldFinishLiveData
        viewModel.stateLiveData.observe(this, Observer {
            // close activity
            finish()
        })

        // set the online tab listener
        viewModel.onlineTabListener = ::setFragmentForTabItem
        // set the offline tab listener
        viewModel.offlineTabListener = ::setOfflineFragmentForTabItem

        // observe tabs
        viewModel.tabStatesLiveData.observe(this, Observer {
            TextBinderLambda(this, 0).invoke(it)
        })

        // Cancelling the previous toast keeps repeated messages from queueing behind each other.
        viewModel.pendingNavigation = {
            toast?.cancel()
            toast =
                Toast.makeText(applicationContext, it, Toast.LENGTH_SHORT).also { it.show() }
            binding.drawerLayout.closeDrawers()
        }

        // A logout already under way, or no connection: the connection toast (app.main.ActionLambda 1).
        viewModel.offlineHandler = {
            ActionLambda(viewModel, 1).invoke()
        }

        viewModel.errorListener = ::handleModalUrl

        viewModel.logoutListener = ::openLogin

        // a tap on the subtitle reloads the tracking status and the sold items (ClickHandler 8)
        binding.toolbarSubtitle.setOnClickListener(ClickHandler(8, this))

        // image view click listener
        imageView.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }

        // bind toolbar title click

        binding.toolbarTitle.setOnClickListener {
            // Reloads the start page only when a tab is selected and its default URL is not
            // already showing.
            if (viewModel.urlLiveData.value != viewModel.selectedItem?.defaultUrl && viewModel.selectedItem != null) {
                viewModel.shouldInterceptUrl(viewModel.selectedItem!!.defaultUrl)
            }
        }

        // handle tab selection
        binding.bottomNavigation.setOnItemSelectedListener {
            // Reselecting the current tab does not call webViewTabSelected again. Returning true
            // shows the item as selected.
            if (viewModel.tabSelectedLiveData.value != it.itemId) {
                viewModel.tabSelectedLiveData.value = it.itemId
                viewModel.webViewTabSelected(it.itemId)
            }
            true
        }

        // set up tabbar, the menu item id is the index of the tab
        for (index in 0 until viewModel.tabItems.size) {
            val tabItem = viewModel.tabItems[index]
            binding.bottomNavigation.menu.apply {
                add(0, index, 0, tabItem.title)
                    .setIcon(tabItem.drawable)
            }
        }

        // add a custom text view to every menu item
        val menuView = binding.bottomNavigation.getChildAt(0) as ViewGroup
        for (i in 0 until menuView.childCount) {
            val mappedItem = menuView.getChildAt(i) as ViewGroup
            val id = mappedItem.id
            val textView = LayoutInflater.from(this)
                .inflate(R.layout.menu_item_view, mappedItem, true)
                .findViewById(R.id.itemTextView) as TextView

            tabTextViews[id] = textView
        }

        // restore the last selected tab
        if (binding.bottomNavigation.menu.hasVisibleItems()) {
            val index: Int =
                getSharedPreferences(getString(R.string.login_shared_preferences_path), MODE_PRIVATE).getInt(
                    getString(R.string.login_shared_preferences_tab_index),
                DEFAULT_TAB_INDEX)

            val tabItem = viewModel.tabItems.getOrNull(
                minOf(index, binding.bottomNavigation.menu.size() - 1))
            if (tabItem != null) {
                viewModel.shouldInterceptUrl(tabItem.defaultUrl)
            } else {
                viewModel.stateLiveData.value = Unit
            }
        }

        this.binding = binding

        // a link handed over by the login screen opens in its tab
        intent.getStringExtra("deeplink_url")?.let { viewModel.shouldInterceptUrl(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // selectedItemId is the tab index here, which onCreate reads back on the next start.
        val tab = binding.bottomNavigation.selectedItemId
        getSharedPreferences(getString(R.string.login_shared_preferences_path), MODE_PRIVATE).edit()
            .putInt(getString(R.string.login_shared_preferences_tab_index), tab)
            .apply()

        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Cancelling stops a pending toast from showing after the activity is gone.
        toast?.cancel()
        super.onDestroy()
    }
}
