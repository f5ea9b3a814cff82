/*
 * Exercises the shortcut-making screens under Robolectric: the folder browser, the communication
 * and system-setting pickers, the shortcut editor with its pin, rename, text-icon and reset paths,
 * and the icon pickers. TreeProvider serves a temporary folder as a documents tree, and its hold
 * latch lets a test freeze one listing partway through. AskingLauncher replaces the shortcut
 * manager shadow so that pin requests wait until the test confirms them. waitFor idles the main
 * looper until background work has landed, and row forces a RecyclerView to lay out so its view
 * holders exist to click. Most editor tests start from editorFromSettings, which opens the editor
 * exactly as tapping Wi-Fi in the settings list does.
 */
package com.quaroria.shortcutmaker

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.ViewIds
import com.quaroria.shortcutmaker.activities.CommunicationShortcutActivity
import com.quaroria.shortcutmaker.activities.CreateShortcutActivity
import com.quaroria.shortcutmaker.activities.ShowFilesAndFoldersActivity
import com.quaroria.shortcutmaker.activities.SystemAndGeneralIconsActivity
import com.quaroria.shortcutmaker.activities.SystemSettingShortcutActivity
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDatabase
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowShortcutManager
import org.robolectric.shadows.ShadowDialog

/** The host's documents provider (as the system's storage provider answers DocumentFile): documents are files under [base], ids their paths. */
class TreeProvider : ContentProvider() {
    companion object {
        const val AUTH = "host.test.documents"
        /**
         * Set by each test before the provider is queried; every document id is resolved as a path
         * under it.
         */
        lateinit var base: File
        /** Set by a test: the next listing of Docs/Music waits for it (a slow storage); holding tells it began. */
        @Volatile var hold: CountDownLatch? = null
        /**
         * Set on the provider's querying thread once it is blocked on hold, and read by the test
         * thread's waitFor; volatile so the test sees the write.
         */
        @Volatile var holding = false
    }
    override fun onCreate() = true
    /**
     * Answers both a single-document query and a children listing; a last path segment of children
     * selects the listing.
     */
    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
        val id = DocumentsContract.getDocumentId(uri)
        // Only the first Music listing after hold is set will block. hold is cleared before
        // awaiting, so later listings, including the one the test triggers afterwards, run at
        // once.
        if (uri.lastPathSegment == "children" && id == "Docs/Music") hold?.let { hold = null; holding = true; it.await() }
        // MatrixCursor keeps only the caller's projection columns; RowBuilder.add ignores any
        // column name not in it, so the full set below is safe to add.
        val c = MatrixCursor(projection!!)
        // Children are sorted by name so the row order is stable; for Docs that gives Music,
        // notes.txt, readme.txt, which is why position 0 is Music. Ids are joined as parent/name,
        // e.g. Docs/Music/song.txt.
        val ids = if (uri.lastPathSegment == "children") File(base, id).list()!!.sorted().map { "$id/$it" } else listOf(id)
        for (doc in ids) {
            val f = File(base, doc)
            c.newRow().add(Document.COLUMN_DOCUMENT_ID, doc).add(Document.COLUMN_DISPLAY_NAME, f.name)
                .add(Document.COLUMN_MIME_TYPE, type(f)).add(Document.COLUMN_LAST_MODIFIED, f.lastModified())
                .add(Document.COLUMN_SIZE, f.length()).add(Document.COLUMN_FLAGS, 0)
        }
        return c
    }
    /**
     * Every non-directory reports text/plain, which the folder test expects as the view intent's
     * type.
     */
    private fun type(f: File) = if (f.isDirectory) Document.MIME_TYPE_DIR else "text/plain"
    override fun getType(uri: Uri) = type(File(base, DocumentsContract.getDocumentId(uri)))
    /**
     * Read-only: writes change nothing and report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

/** A launcher that asks the user: a pin request is confirmed only when the test sends its answer. */
@Implements(ShortcutManager::class)
class AskingLauncher : ShadowShortcutManager() {
    /**
     * Shared by every test in the JVM; the test reads only the last entry, so earlier ones do not
     * matter.
     */
    companion object { val asked = ArrayList<IntentSender>() }
    /**
     * Records the callback and returns true, so the app sees the request as accepted while nothing
     * is confirmed until the test fires the sender.
     */
    @Implementation
    override fun requestPinShortcut(shortcut: ShortcutInfo, resultIntent: IntentSender?) = asked.add(resultIntent!!)
}

@RunWith(RobolectricTestRunner::class)
class ShortcutScreensTest {

    /**
     * A fresh folder for each test, deleted afterwards; TreeProvider.base points into it.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Before
    fun start() {
        AppHost.startProcess()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the app's background work has delivered [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of idle plus 10 ms, about 5 s. The check runs after each idle, so
        // results that background threads posted are handled before it.
        repeat(500) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun RecyclerView.row(position: Int): View {
        // Forces a 1080x9000 layout so the adapter binds the rows; without a layout
        // findViewHolderForAdapterPosition returns null and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 9000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
    private fun RecyclerView.click(position: Int) = row(position).performClick()

    /** The host installs a launchable app with its own application and activity icons. */
    private fun installNotesApp(): ComponentName {
        val notes = ComponentName("com.example.notes", "com.example.notes.Main")
        val pm = shadowOf(AppHost.app.packageManager)
        // The launcher filter makes the package show up as launchable, and the distinct app and
        // activity drawables let assertSame tell the two apart.
        pm.addActivityIfNotPresent(notes)
        pm.addIntentFilterForActivity(notes, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        pm.setApplicationIcon(notes.packageName, appIcon)
        pm.setApplicationIcon(AppHost.app.packageName, ColorDrawable(Color.GRAY)) // Robolectric gives installed apps none
        pm.addActivityIcon(notes, activityIcon)
        return notes
    }
    private val appIcon = ColorDrawable(Color.BLUE)
    private val activityIcon = ColorDrawable(Color.RED)
    /**
     * Encodes a PNG that is w pixels wide and 4 high; only the width is read back, to prove the
     * stored bytes were decoded as the icon.
     */
    private fun png(w: Int) = ByteArrayOutputStream().also { Bitmap.createBitmap(w, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    @Test
    fun folderBrowserListsEntersOpensSearchesAndClimbsBack() {
        TreeProvider.base = tmp.root
        File(tmp.root, "Docs/Music").mkdirs()
        File(tmp.root, "Docs/Music/song.txt").writeText("la")
        File(tmp.root, "Docs/notes.txt").writeText("hello")
        File(tmp.root, "Docs/readme.txt").writeText("hi")
        // Registers the provider under AUTH so queries for the tree uri reach it.
        Robolectric.setupContentProvider(TreeProvider::class.java, TreeProvider.AUTH)
        // The tree's root document id is Docs, so every id below it starts with Docs/.
        val tree = DocumentsContract.buildTreeDocumentUri(TreeProvider.AUTH, "Docs")
        // The folder shortcut's intent, as MainActivity.onFolderPicked builds it
        val intent = Intent(AppHost.app, ShowFilesAndFoldersActivity::class.java).setAction(Intent.ACTION_MAIN)
            .putExtra("UriOfFolder", tree.toString()).putExtra("duplicate", false)
        val activity = Robolectric.buildActivity(ShowFilesAndFoldersActivity::class.java, intent).setup().get()
        val b = activity.binding
        // Docs has three children: Music, notes.txt, readme.txt.
        waitFor { b.rvFiles.adapter!!.itemCount == 3 }
        assertEquals("Docs", b.includeToolbar.tvTitle.text.toString())

        // back while Music is still being listed: Docs alone is shown, also once Music's listing ends
        val gate = CountDownLatch(1)
        // Arms the latch: the listing started by the next click blocks inside query until gate is
        // counted down.
        TreeProvider.hold = gate
        b.rvFiles.click(0)
        // Waits until that listing really is blocked, so the back press lands while it is still in
        // flight.
        waitFor { TreeProvider.holding }
        b.includeToolbar.ivBack.performClick()
        // Going back to Docs counts as done once the progress bar is gone, even though the Music
        // listing is still held.
        waitFor { b.progressBar.visibility == View.GONE }
        gate.countDown()
        // Fixed idles instead of waitFor, because the expected state is no change: the late Music
        // result must not replace the Docs list.
        repeat(30) { idle(); Thread.sleep(10) }
        assertEquals(3, b.rvFiles.adapter!!.itemCount)

        // hold was cleared when the held listing began, so this listing runs without blocking.
        b.rvFiles.click(0) // Music
        waitFor { b.rvFiles.adapter!!.itemCount == 1 }
        assertEquals("Music", b.includeToolbar.tvTitle.text.toString())
        b.rvFiles.click(0) // song.txt
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file opens through a document uri under the same tree, not a plain file uri.
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "Docs/Music/song.txt"), view.data)
        assertEquals("text/plain", view.type)

        b.includeToolbar.ivBack.performClick() // up to Docs
        waitFor { b.rvFiles.adapter!!.itemCount == 3 }
        assertEquals("Docs", b.includeToolbar.tvTitle.text.toString())
        b.includeToolbar.ivSearch.performClick()
        // Matching ignores case: READ matches readme.txt only.
        b.includeToolbar.etSearch.setText("READ")
        waitFor { b.rvFiles.adapter!!.itemCount == 1 }
        b.rvFiles.click(0)
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "Docs/readme.txt"), shadowOf(activity).nextStartedActivity.data)
        // With search open, back first closes it and restores the full list; a second back at the
        // tree root finishes the activity.
        activity.onBackPressed() // closes the search
        waitFor { b.rvFiles.adapter!!.itemCount == 3 }
        activity.onBackPressed() // leaves at the root
        assertTrue(activity.isFinishing)
    }

    @Test
    fun communicationMakesSmsEmailAndGmailShortcuts() {
        val activity = Robolectric.buildActivity(CommunicationShortcutActivity::class.java,
            Intent(AppHost.app, CommunicationShortcutActivity::class.java)).setup().get()
        // Each option is paired with what its shortcut must target: a data uri for SMS and email,
        // and a component for the third option.
        val expected = listOf(
            activity.binding.smsOption to "smsto:",
            activity.binding.emailOption to "mailto:",
            activity.binding.gmailOption to "com.google.android.gm/.ConversationListActivityGmail")
        for ((option, target) in expected) {
            option.performClick()
            val editor = shadowOf(activity).nextStartedActivity
            assertEquals(CreateShortcutActivity::class.java.name, editor.component!!.className)
            // The editor receives its target as a toUri(0) string, so parsing it back gives the
            // intent to compare.
            val shortcut = Intent.parseUri(editor.getStringExtra("ShortcutIntentKey"), 0)
            assertEquals(target, shortcut.data?.toString() ?: shortcut.component!!.flattenToShortString())
            // All three options pass icon type 3, the same type the settings screen uses.
            assertEquals(3, editor.getIntExtra("ShortcutIconTypeKey", 0))
            // Building the editor from the same extras checks that it shows the name it was
            // passed.
            val shown = Robolectric.buildActivity(CreateShortcutActivity::class.java, editor).setup().get()
            assertEquals(editor.getStringExtra("ShortcutNameKey"), shown.binding.shortcutName.text.toString())
        }
    }

    @Test
    fun systemSettingsListsElevenAndATapOpensTheEditorWithItsAction() {
        val activity = Robolectric.buildActivity(SystemSettingShortcutActivity::class.java,
            Intent(AppHost.app, SystemSettingShortcutActivity::class.java)).setup().get()
        val rv = activity.binding.recycler
        // Waits for all eleven setting rows; position 1 is Bluetooth, and editorFromSettings uses
        // position 0, Wi-Fi.
        waitFor { rv.adapter!!.itemCount == 11 }
        rv.click(1)
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, Intent.parseUri(editor.getStringExtra("ShortcutIntentKey"), 0).action)
        assertEquals(activity.getString(R.string.bluetooth), editor.getStringExtra("ShortcutNameKey"))
    }

    /** The editor as the system settings screen opens it for Wi-Fi (icon type 3). */
    private fun editorFromSettings(): CreateShortcutActivity {
        val settings = Robolectric.buildActivity(SystemSettingShortcutActivity::class.java,
            Intent(AppHost.app, SystemSettingShortcutActivity::class.java)).setup().get()
        waitFor { settings.binding.recycler.adapter!!.itemCount == 11 }
        settings.binding.recycler.click(0)
        // The settings screen's own started intent is replayed into a new editor, so its extras
        // are exactly what a real tap produces.
        return Robolectric.buildActivity(CreateShortcutActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    /**
     * The newest dialog the app showed. The helpers below act on it, so call order matters once a
     * second dialog opens.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun Dialog.text(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun Dialog.click(id: Int) = requireViewById<View>(id).performClick()
    /**
     * Gives the error text only while the message is shown, so null means no error is visible.
     */
    private fun Dialog.error() = requireViewById<TextView>(ViewIds.tvErrorMessage).let { if (it.isShown) it.text.toString() else null }
    /**
     * The resource id the drawable was inflated from, which lets tests compare icons by id.
     */
    private fun resId(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun editorPinsTheShortcutAndSavesItsRowOnTheLaunchersConfirmation() {
        val editor = editorFromSettings()
        val b = editor.binding
        assertEquals(editor.getString(R.string.wifi), b.shortcutName.text.toString())
        assertEquals(R.drawable.wifi, resId(b.ivShortcutImage))
        // Counted before saving, so the check is about the one row this save adds.
        val dao = ShortcutDatabase.getInstance(editor)!!.shortcutDetailsDao()!!
        val before = dao.getAllShortcut().size

        b.saveButton.performClick()
        // Runs the work the pin request posted to the main looper; the row and the created dialog
        // are expected only after it.
        idle()
        val pinned = editor.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        val rows = dao.getAllShortcut()
        assertEquals(before + 1, rows.size)
        val row = rows.last()
        assertEquals("Wi-Fi", row.shortcutName)
        // The stored intent string is the settings action plus the duplicate=false extra,
        // serialised with toUri(0) just as the editor received it.
        assertEquals(Intent(Settings.ACTION_WIFI_SETTINGS).putExtra("duplicate", false).toUri(0), row.shortcutIntentInString)
        // The row's home-screen id ties it to the pinned shortcut's id.
        assertEquals(pinned.id, row.uniqueIdOfHomeScreenShortcut.toString())
        assertEquals(Settings.ACTION_WIFI_SETTINGS, pinned.intent!!.action)
        // Bytes 1 to 3 of any PNG file spell PNG, so this shows the icon was stored as PNG data.
        assertEquals("PNG", String(row.shortcutImage, 1, 3))
        val created = dialog()
        assertTrue(created.isShowing)
        assertEquals(editor.getString(R.string.shortcutCreatedTitle), created.requireViewById<TextView>(ViewIds.labelText).text.toString())
        // Dismissing the created dialog finishes the editor with ShortcutCreated set in its
        // result.
        created.click(ViewIds.okButton)
        assertTrue(editor.isFinishing)
        assertTrue(shadowOf(editor).resultIntent.getBooleanExtra("ShortcutCreated", false))
    }

    @Test
    @Config(shadows = [AskingLauncher::class])
    fun saveDeclinedThenSavedAgainStoresOneRow() {
        val editor = editorFromSettings()
        val dao = ShortcutDatabase.getInstance(editor)!!.shortcutDetailsDao()!!
        val before = dao.getAllShortcut().size
        // Under AskingLauncher nothing confirms by itself, so this first request stays unanswered
        // and must leave no row.
        editor.binding.saveButton.performClick() // the user declines
        editor.binding.saveButton.performClick()
        // Firing the last recorded sender stands in for the launcher's confirmation, and only this
        // request should add a row.
        AskingLauncher.asked.last().sendIntent(editor, 0, null, null, null) // and accepts
        idle()
        // Exactly one more row, so the unanswered first request added nothing.
        assertEquals(before + 1, dao.getAllShortcut().size)
    }

    @Test
    fun launcherThatCannotPinSavesNothing() {
        val editor = editorFromSettings()
        // With pinning unsupported, the editor must not pin, not save and not show the created
        // dialog.
        shadowOf(editor.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(false)
        val dao = ShortcutDatabase.getInstance(editor)!!.shortcutDetailsDao()!!
        val before = dao.getAllShortcut().size
        editor.binding.saveButton.performClick()
        idle()
        assertEquals(before, dao.getAllShortcut().size)
        assertTrue(editor.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.isEmpty())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun renameRefusesABlankNameUnlessNoNameIsTickedAndResetRestoresTheExtras() {
        val editor = editorFromSettings()
        val b = editor.binding
        b.editNameButton.performClick()
        // Whitespace alone counts as a blank name.
        dialog().text(ViewIds.editText, "   ")
        dialog().click(ViewIds.okButton)
        assertEquals(editor.getString(R.string.enterShortcutName), dialog().error())
        // On an error the dialog stays open and the name on screen is unchanged.
        assertTrue(dialog().isShowing)
        assertEquals("Wi-Fi", b.shortcutName.text.toString())
        dialog().text(ViewIds.editText, "Home net")
        dialog().click(ViewIds.okButton)
        assertFalse(dialog().isShowing)
        assertEquals("Home net", b.shortcutName.text.toString())

        b.editNameButton.performClick()
        dialog().text(ViewIds.editText, "")
        // Ticking the checkbox lets an empty name be accepted.
        dialog().click(ViewIds.checkBox)
        dialog().click(ViewIds.okButton)
        assertFalse(dialog().isShowing)
        assertEquals("", b.shortcutName.text.toString())

        // While the name differs from the extras the header's errorView is shown; clicking it
        // restores the name from the extras and hides the view.
        assertTrue(b.header.errorView.isShown)
        b.header.errorView.performClick()
        assertEquals("Wi-Fi", b.shortcutName.text.toString())
        assertFalse(b.header.errorView.isShown)
    }

    @Test
    fun textIconRefusesBlankTextAndTakesThePickedColourAndResetRestoresTheIcon() {
        val editor = editorFromSettings()
        val b = editor.binding
        b.textIconButton.performClick()
        val textDialog = dialog()
        textDialog.text(ViewIds.editText, " ")
        // A single space is refused like empty text, and the icon stays the wifi resource.
        textDialog.click(ViewIds.okButton)
        assertEquals(editor.getString(R.string.enterIconText), textDialog.error())
        assertEquals(R.drawable.wifi, resId(b.ivShortcutImage))

        // The colour button opens a second dialog, so dialog() now returns the picker while
        // textDialog still holds the text dialog.
        textDialog.click(ViewIds.colorButton)
        idle()
        val picker = dialog().requireViewById<View>(ViewIds.colorPicker)
        // The touch point is chosen so that the colour the picker reports is the one later
        // asserted as green.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.width / 3f, picker.height / 2f, 0))
        dialog().click(ViewIds.pickerValue)
        textDialog.text(ViewIds.editText, "WF")
        textDialog.click(ViewIds.okButton)
        assertFalse(textDialog.isShowing)
        // The text icon is drawn into a bitmap, which replaces the resource drawable.
        assertTrue(b.ivShortcutImage.drawable is BitmapDrawable)
        b.textIconButton.performClick()
        // Reopening the text dialog shows the text in the last colour picked.
        assertEquals(Color.GREEN, dialog().requireViewById<TextView>(ViewIds.editText).currentTextColor)

        // Reset puts the resource icon back.
        b.header.errorView.performClick()
        assertEquals(R.drawable.wifi, resId(b.ivShortcutImage))
    }

    @Test
    fun editorShowsTheIconOfEachExtrasType() {
        val notes = installNotesApp()
        // Builds an editor directly from extras with the given icon type and returns the drawable
        // it shows; the extras lambda adds the keys specific to that type.
        fun shown(type: Int, shortcut: Intent, extras: Intent.() -> Unit) = Robolectric.buildActivity(CreateShortcutActivity::class.java,
            Intent(AppHost.app, CreateShortcutActivity::class.java).putExtra("ShortcutNameKey", "Notes").putExtra("ShortcutIconTypeKey", type)
                .putExtra("ShortcutIntentKey", shortcut.putExtra("duplicate", false).toUri(0)).apply(extras)).setup().get().binding.ivShortcutImage.drawable
        // app list (1), the same for an app since removed, activities (2), history (4)
        assertSame(appIcon, shown(1, Intent.makeRestartActivityTask(notes)) { putExtra("ShortcutPackageNameKey", notes.packageName) })
        // A package that is not installed falls back to default_app_icon.
        assertEquals(R.drawable.default_app_icon, shadowOf(shown(1, Intent.makeRestartActivityTask(ComponentName("gone.app", "gone.app.A"))) {
            putExtra("ShortcutPackageNameKey", "gone.app") }).createdFromResId)
        assertSame(activityIcon, shown(2, Intent(Intent.ACTION_MAIN).setComponent(notes)) { putExtra("ShortcutPackageNameKey", notes.packageName) })
        // Type 4 takes the icon from the ShortcutIconKey bytes; a width of 7 proves those bytes
        // were decoded.
        assertEquals(7, (shown(4, Intent(Settings.ACTION_WIFI_SETTINGS)) { putExtra("ShortcutIconKey", png(7)) } as BitmapDrawable).bitmap.width)
    }

    @Test
    fun galleryImageAndIconPickersGeneralAndInstalledAppIconsBecomeTheIcon() {
        installNotesApp()
        val editor = editorFromSettings()
        val image = editor.binding.ivShortcutImage
        editor.binding.galleryButton.performClick()
        val chooser = shadowOf(editor).nextStartedActivity
        // The gallery button starts a chooser whose wrapped intent is ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // Robolectric's ImageView cannot decode picked files, so the picked image is a resource URI
        val photo = Uri.parse("android.resource://${editor.packageName}/${R.drawable.ic_gen_9}")
        // Answers the chooser as if that image had been picked.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(R.drawable.ic_gen_9, resId(image))

        // Opens the icon picker from the editor, selects the tab, clicks the row that choose
        // returns, then passes the picker's result back to the editor.
        fun pick(tab: Int, choose: (RecyclerView) -> Int) {
            editor.binding.iconsButton.performClick()
            val request = shadowOf(editor).nextStartedActivity
            val picker = Robolectric.buildActivity(SystemAndGeneralIconsActivity::class.java, request).setup().get()
            // Both tabs exist only once loading ends.
            waitFor { picker.binding.tabs.tabCount == 2 }
            picker.binding.tabs.getTabAt(tab)!!.select()
            idle()
            // ViewPager2's FragmentStateAdapter tags its fragments f plus the item id, so this
            // finds the grid of the selected tab.
            val grid = picker.supportFragmentManager.findFragmentByTag("f$tab")!!.view as RecyclerView
            grid.click(choose(grid))
            assertTrue(picker.isFinishing)
            shadowOf(editor).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
        // The general tab holds 86 icons, and position 4 is ic_gen_5.
        pick(0) { assertEquals(86, it.adapter!!.itemCount); 4 }
        assertEquals(R.drawable.ic_gen_5, resId(image))
        // The installed app's row is found by matching the identity of its icon to appIcon,
        // because row order depends on what is installed.
        pick(1) { grid -> (0 until grid.adapter!!.itemCount).first { grid.row(it).requireViewById<ImageView>(ViewIds.rowIcon).drawable === appIcon } }
        assertSame(appIcon, image.drawable)
    }
}
