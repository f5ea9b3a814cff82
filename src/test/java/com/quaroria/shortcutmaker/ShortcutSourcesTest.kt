/*
 * Follows each shortcut source from its home tile or picker to the editor, and checks the target
 * intent, icon type, name and icon the editor receives. home starts MainActivity offline with
 * notification permission granted. open clicks a tile and builds the screen it started. editor
 * builds CreateShortcutActivity from the next started intent and stores its extras and first icon
 * in fields the assertions read afterwards. App and activity sources use packages installed into
 * the shadow package manager. Contact, document and folder picks are answered with uris served by
 * small read-only providers registered per test.
 */
package com.quaroria.shortcutmaker

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.activities.ActivitiesOfAllAppsActivity
import com.quaroria.shortcutmaker.activities.AppListActivity
import com.quaroria.shortcutmaker.activities.CreateShortcutActivity
import com.quaroria.shortcutmaker.activities.MainActivity
import com.quaroria.shortcutmaker.activities.ShowFilesAndFoldersActivity
import com.quaroria.shortcutmaker.activities.WebsiteShortcutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each kind of shortcut source, from its home tile or picker, up to the editor. */
@RunWith(RobolectricTestRunner::class)
class ShortcutSourcesTest {

    private val app get() = AppHost.app

    /** Idles the main looper until the app's background work has handed [get] a value. */
    private fun <T> await(get: () -> T?): T {
        // Up to 500 rounds of idle plus 10 ms, returning as soon as get yields a value; null means
        // keep waiting.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun home(): MainActivity {
        AppHost.startProcess(online = false)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // asked and allowed before
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    }

    /** Clicks a home tile and starts the screen it asked for. */
    private fun <A : Activity> open(home: MainActivity, tile: Int, screen: Class<A>): A {
        home.findViewById<View>(tile).performClick()
        val next = shadowOf(home).nextStartedActivity
        // Fails early if the tile asked for a different screen.
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /** The editor was asked for; it must start from these extras. Returns its target intent. */
    private fun editor(from: Activity): Intent {
        // Waits, because some sources start the editor only after background work such as reading
        // a picked uri.
        val next = await { shadowOf(from).nextStartedActivity }
        assertEquals(CreateShortcutActivity::class.java.name, next.component!!.className)
        val editor = Robolectric.buildActivity(CreateShortcutActivity::class.java, next).setup().get()
        // Captured right after setup, so this is the icon the editor first shows from its extras.
        editorIcon = editor.findViewById<ImageView>(R.id.ivShortcutImage).drawable
        editorExtras = next
        return Intent.parseUri(next.getStringExtra("ShortcutIntentKey"), 0)
    }
    private lateinit var editorExtras: Intent
    private var editorIcon: Drawable? = null

    /** The host installs an app: a launcher activity plus the given other activities (name to exported). */
    private fun install(pkg: String, label: String, vararg others: Pair<String, Boolean>): Drawable {
        // nonLocalizedLabel supplies labels without resources; activity labels are the last name
        // segment, e.g. Settings.
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        // Main is always added and exported; the other activities come as name-to-exported pairs.
        val acts = (listOf("$pkg.Main" to true) + others).map { (n, e) ->
            ActivityInfo().apply { name = n; packageName = pkg; exported = e; nonLocalizedLabel = n.substringAfterLast('.'); applicationInfo = info }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        acts.forEach(pm::addOrUpdateActivity)
        // Each activity gets its own new bitmap drawable and the application gets another, so
        // assertSame can tell the app icon from an activity icon.
        acts.forEach { pm.addActivityIcon(ComponentName(pkg, it.name), icon()) }
        pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Returns the app icon so a test can check that the editor shows that exact object.
        return icon().also { pm.setApplicationIcon(pkg, it) }
    }

    private fun icon() = BitmapDrawable(app.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))

    private fun RecyclerView.row(i: Int): View {
        // Lays the list out so view holders exist for findViewHolderForAdapterPosition.
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Rows once the screen's loading is done. */
    private fun rowsOf(screen: Activity, list: RecyclerView) =
        await { list.adapter!!.itemCount.takeIf { screen.findViewById<View>(R.id.loadingView).visibility == View.GONE } }

    @Test
    fun appTileListsLaunchableAppsSearchesAndOpensEditor() {
        install("org.example.alpha", "Alpha")
        val beta = install("org.example.beta", "Beta")
        val screen = open(home(), R.id.llAppList, AppListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.appListView)
        assertEquals(3, rowsOf(screen, list)) // and this app's own launcher
        screen.findViewById<View>(R.id.searchButton).performClick()
        // Matching ignores case: BET matches Beta only.
        screen.findViewById<EditText>(R.id.searchInput).setText("BET")
        await { list.adapter!!.itemCount.takeIf { it == 1 } }
        list.row(0).performClick()
        val target = editor(screen)
        assertEquals(ComponentName("org.example.beta", "org.example.beta.Main"), target.component)
        // Icon type 1 marks an app-list source.
        assertEquals(1, editorExtras.getIntExtra("ShortcutIconTypeKey", 0))
        assertEquals("Beta", editorExtras.getStringExtra("ShortcutNameKey"))
        assertSame(beta, editorIcon)
    }

    @Test
    fun activityTileListsExportedActivitiesAndOpensEditor() {
        // Hidden is registered but not exported, so it must not be listed.
        install("org.example.gamma", "Gamma", "org.example.gamma.Settings" to true, "org.example.gamma.Hidden" to false)
        val screen = open(home(), R.id.llActivity, ActivitiesOfAllAppsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        rowsOf(screen, list)
        screen.findViewById<View>(R.id.ivSearch).performClick()
        screen.findViewById<EditText>(R.id.edtSearch).setText("gam")
        await { list.adapter!!.itemCount.takeIf { it == 1 } }
        (list.row(0) as ViewGroup).getChildAt(0).performClick() // expands the app's row
        // Main and Settings; Hidden is not exported
        val activities = await { ((list.row(0) as ViewGroup).getChildAt(1) as RecyclerView)
            .takeIf { it.visibility == View.VISIBLE && it.adapter!!.itemCount == 2 } }
        // Row 1 of the nested list is Settings, after Main.
        activities.row(1).performClick()
        val target = editor(screen)
        assertEquals(ComponentName("org.example.gamma", "org.example.gamma.Settings"), target.component)
        assertEquals(2, editorExtras.getIntExtra("ShortcutIconTypeKey", 0))
        // Compares against the activity icon, not the app icon that install returned.
        assertSame(app.packageManager.getActivityIcon(target.component!!), editorIcon)
    }

    @Test
    fun websiteTileAddsHttpAndOpensEditor() {
        val screen = open(home(), R.id.llWebsite, WebsiteShortcutActivity::class.java)
        // The URL goes into nameInput and the shortcut name into emailInput, and formLabel acts as
        // the create button.
        screen.findViewById<EditText>(R.id.nameInput).setText("example.com/news")
        screen.findViewById<EditText>(R.id.emailInput).setText("News")
        screen.findViewById<View>(R.id.formLabel).performClick()
        val target = editor(screen)
        assertEquals(Intent.ACTION_VIEW, target.action)
        assertEquals("http://example.com/news", target.dataString)
        assertEquals("News", editorExtras.getStringExtra("ShortcutNameKey"))
    }

    @Test
    fun websiteRefusesEmptyUrlEmptyNameAndInvalidUrl() {
        val screen = open(home(), R.id.llWebsite, WebsiteShortcutActivity::class.java)
        val url = screen.findViewById<EditText>(R.id.nameInput)
        val name = screen.findViewById<EditText>(R.id.emailInput)
        val create = screen.findViewById<View>(R.id.formLabel)
        // An empty URL is refused first.
        name.setText("News"); create.performClick()
        assertEquals(app.getString(R.string.error_empty_website_url), url.error)
        // A blank name is refused even when the URL is valid.
        url.setText("example.com"); name.setText(" "); create.performClick()
        assertEquals(app.getString(R.string.error_empty_shortcut_name), name.error)
        // url.error is cleared first, so the assertion sees the error set by this click.
        url.setText("not a url"); name.setText("News"); url.error = null; create.performClick()
        assertEquals(app.getString(R.string.error_invalid_website_url), url.error)
        shadowOf(Looper.getMainLooper()).idle()
        // None of the three attempts started the editor.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** The picked phone row, as the contacts provider answers it; only data/7 is there. */
    class Contacts : Provider() {
        /**
         * Only data/7 returns a row with a number and a name; any other id gives an empty cursor,
         * as a deleted contact would.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri.lastPathSegment == "7") row(p, mapOf(Phone.NUMBER to "+1 555 0100", Phone.DISPLAY_NAME to "Ada")) else MatrixCursor(p)
        override fun getType(uri: Uri) = Phone.CONTENT_ITEM_TYPE
    }

    /** A read-only provider. */
    abstract class Provider : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Shared storage as the system's documents provider serves it: documents by id (primary:Docs/report.pdf). */
    class Storage : Provider() {
        // Like Android's DocumentsProvider: a document or tree-document uri, not a bare tree uri.
        private fun id(uri: Uri) = DocumentsContract.getDocumentId(uri)
        /**
         * The display name is the id's last path segment with any volume prefix cut off:
         * primary:Docs/report.pdf gives report.pdf, and primary:Docs gives Docs.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = row(p, mapOf(
            Document.COLUMN_DOCUMENT_ID to id(uri), Document.COLUMN_DISPLAY_NAME to id(uri).substringAfterLast('/').substringAfter(':'),
            Document.COLUMN_MIME_TYPE to getType(uri)))
        /**
         * Only ids ending in .pdf are files; everything else is reported as a directory.
         */
        override fun getType(uri: Uri) = if (id(uri).endsWith(".pdf")) "application/pdf" else Document.MIME_TYPE_DIR
    }

    private fun provide(provider: Class<out ContentProvider>, authority: String) {
        // Creates the provider under the authority that the picked uri names.
        Robolectric.buildContentProvider(provider).create(authority)
    }

    /** Picks from the home tile's picker and answers it with [picked]. */
    private fun pick(home: MainActivity, tile: Int, picked: Uri) {
        home.findViewById<View>(tile).performClick()
        val picker = shadowOf(home).nextStartedActivity
        // Answers the picker with the uri and a read grant.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    @Test
    fun contactPickerMakesDialShortcut() {
        provide(Contacts::class.java, "com.android.contacts")
        val home = home()
        pick(home, R.id.llContact, Uri.parse("content://com.android.contacts/data/7"))
        val target = editor(home)
        assertEquals(Intent.ACTION_DIAL, target.action)
        // tel: plus the number exactly as stored, spaces kept.
        assertEquals("tel:+1 555 0100", target.dataString)
        assertEquals("Ada", editorExtras.getStringExtra("ShortcutNameKey"))

        // a contact deleted meanwhile: no shortcut, and the wait ends
        pick(home, R.id.llContact, Uri.parse("content://com.android.contacts/data/8"))
        // data/8 has no row, so no editor starts, the loading overlay is hidden and the dialog is
        // closed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, home.binding.layAdLoading.visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun documentPickerMakesViewShortcutWithMimeType() {
        provide(Storage::class.java, "com.android.externalstorage.documents")
        val home = home()
        // A plain document uri, not a tree uri.
        val file = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Docs/report.pdf")
        pick(home, R.id.llFile, file)
        val target = editor(home)
        assertEquals(Intent.ACTION_VIEW, target.action)
        assertEquals(file, target.data)
        assertEquals("application/pdf", target.type)
        // FileKey marks a file source.
        assertTrue(editorExtras.getBooleanExtra("FileKey", false))
        assertEquals("report.pdf", editorExtras.getStringExtra("ShortcutNameKey"))
    }

    @Test
    fun treePickerMakesFolderBrowserShortcut() {
        provide(Storage::class.java, "com.android.externalstorage.documents")
        val home = home()
        // A tree uri; the folder shortcut targets the folder browser and carries this uri as
        // UriOfFolder.
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Docs")
        pick(home, R.id.llFolder, tree)
        val target = editor(home)
        assertEquals(ShowFilesAndFoldersActivity::class.java.name, target.component!!.className)
        assertEquals(tree.toString(), target.getStringExtra("UriOfFolder"))
        assertEquals("Docs", editorExtras.getStringExtra("ShortcutNameKey"))
    }

    private companion object {
        /**
         * Builds a one-row cursor: with no projection the map keys become the columns, and a
         * requested column missing from values gets null.
         */
        fun row(p: Array<String>?, values: Map<String, Any>): Cursor {
            val cols = p ?: values.keys.toTypedArray()
            return MatrixCursor(cols).apply { addRow(cols.map { values[it] }) }
        }
    }
}
