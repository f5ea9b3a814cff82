/*
 * Robolectric tests that drive the group-shortcut screens, the group dialog and the history screen
 * through real clicks. Each step follows the intent the previous activity started and builds that
 * activity from it. Results are checked against the Room DAO and the launcher's pinned shortcuts.
 * Every test starts an offline process and takes the DAO from the database singleton. Afterwards
 * that singleton is closed and cleared, and the static group state in AdStateHolder is reset, so
 * no test inherits rows or a half-built group. insertGroup seeds groups straight into the
 * database. addSetting and plainShortcutLeavesGroup instead go through the user's path.
 */
package com.quaroria.shortcutmaker

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.AdStateHolder
import com.quaroria.shortcutmaker.activities.*
import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDatabase
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailsDao
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Group shortcuts (create, list, edit, open) and the history. */
@RunWith(RobolectricTestRunner::class)
class GroupsAndHistoryTest {

    /**
     * Taken in start from the database singleton. The teardown closes that database, so it is
     * valid for one test only.
     */
    private lateinit var dao: ShortcutDetailsDao

    /**
     * Each test starts the process with no validated network.
     */
    @Before
    fun start() {
        AppHost.startProcess(online = false)
        dao = ShortcutDatabase.getInstance(AppHost.app)!!.shortcutDetailsDao()!!
    }

    @After
    fun resetStatics() {
        ShortcutDatabase.getInstance(AppHost.app)!!.close()
        // Clearing the static field `instance` by reflection keeps the closed database from being
        // handed to the next test's getInstance call.
        ShortcutDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // AdStateHolder keeps the group being built (entries, name, edit mode, JSON) in static
        // state that outlives activities. Resetting it makes the next test begin with no group in
        // progress.
        AdStateHolder.collectionList.clear()
        AdStateHolder.groupName = ""
        AdStateHolder.setEditMode(false)
        AdStateHolder.setGroupJson("")
    }

    /**
     * Drains the main looper up to 300 times and returns as soon as until() holds. It sleeps 10 ms
     * between rounds so work on other threads, such as database queries, can post its result. That
     * gives about 300 × 10 ms = 3 s before failing. With the default condition a single drain is
     * enough.
     */
    private fun idle(until: () -> Boolean = { true }) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    private fun row(rv: RecyclerView, i: Int): View {
        idle { rv.adapter!!.itemCount > i }
        // RecyclerView creates view holders only during layout. A 1080 × 20000 box makes room for
        // every row these tests reach, so position i has a holder; the `!!` fails if it does not.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Drains the looper, takes the intent the activity recorded as started, and checks its target
     * class. It then builds that activity from the same intent so its extras carry over. Each call
     * consumes one recorded intent.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        idle()
        val i = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, i.component!!.className)
        return Robolectric.buildActivity(cls, i).setup().get()
    }

    /**
     * Builds the activity as a fresh launch, with an explicit intent and no extras.
     */
    private fun <T : Activity> open(cls: Class<T>) =
        Robolectric.buildActivity(cls, Intent(AppHost.app, cls)).setup().get()

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** A user adds the system setting at [pos] to the group: home in group mode, settings list, editor's save. */
    private fun addSetting(group: CreateGroupShortcutActivity, pos: Int): CreateGroupShortcutActivity {
        val rv = list(group, R.id.rvShortcuts)
        // An empty list uses the llAddShortcut button. Otherwise the last row is clicked; with
        // entries present it is the add row, for example index 11 when the group holds 11 entries.
        if (rv.adapter!!.itemCount == 0) click(group, R.id.llAddShortcut)
        else row(rv, rv.adapter!!.itemCount - 1).performClick()
        val main = next(group, MainActivity::class.java)
        click(main, R.id.llSettings)
        val settings = next(main, SystemSettingShortcutActivity::class.java)
        row(list(settings, R.id.itemsRecycler), pos).performClick()
        val editor = next(settings, CreateShortcutActivity::class.java)
        click(editor, R.id.saveButton)
        return next(editor, CreateGroupShortcutActivity::class.java)
    }

    private fun insertGroup(name: String, homeId: Int, entries: Int): Int {
        // The group row has isCollection true and a MAIN intent, and homeId is stored as its
        // home-screen shortcut id. Entries are named e1..eN with actions act.E1..act.EN, in
        // insertion order. The returned value is the generated row id that getCollection and
        // getShortcutDetailsFromId take.
        val id = dao.insertShortcut(ShortcutDetailModel(0, homeId, name, Intent(Intent.ACTION_MAIN).toUri(0), true, png())).toInt()
        for (n in 1..entries) dao.insertCollectionDetail(CollectionDetailsModel(id = id, shortcutName = "e$n",
            shortcutIntentInString = Intent("act.E$n").toUri(0), shortcutImage = png(), isAdd = false))
        return id
    }

    /**
     * A 4×4 ARGB bitmap compressed to PNG at quality 100 gives a small decodable blob for the
     * image columns.
     */
    private fun png(): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /** A plain shortcut after group work: pinned and saved as its own row, the group's row untouched. */
    private fun plainShortcutLeavesGroup(groupId: Int, groupName: String) {
        val settings = open(SystemSettingShortcutActivity::class.java)
        // Row 0 of the settings list is the one whose pinned intent carries ACTION_WIFI_SETTINGS,
        // as checked below.
        row(list(settings, R.id.itemsRecycler), 0).performClick()
        val editor = next(settings, CreateShortcutActivity::class.java)
        click(editor, R.id.saveButton)
        idle() // the launcher confirms the pin
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, AppHost.app.getSystemService(ShortcutManager::class.java)
            .pinnedShortcuts.single().intent!!.action)
        // Exactly one non-group row means the save inserted a new shortcut. The group's own row
        // must still have its name and isCollection flag.
        assertEquals(1, dao.getGroupTypeShortcut(false).size)
        val group = dao.getShortcutDetailsFromId(groupId)!!
        assertEquals(groupName, group.shortcutName)
        assertTrue(group.isCollection)
    }

    private fun okDialog() {
        // The latest dialog must have an okButton; clicking it confirms, and the looper is drained
        // so the confirmed work runs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButton).performClick()
        idle()
    }

    /**
     * Rows 0, 1 and 2 of the settings list are added, then row 1 is removed, so the saved group
     * keeps the first and third picks in order.
     */
    @Test
    fun createGroupFromPickedShortcuts() {
        val all = open(ShowAllGroupShortcutActivity::class.java)
        click(all, R.id.btnAddGroup)
        var group = next(all, CreateGroupShortcutActivity::class.java)
        group = addSetting(group, 0)
        group = addSetting(group, 1)
        group = addSetting(group, 2)
        val rv = list(group, R.id.rvShortcuts)
        // Three entries plus the trailing add row give 4 items. Removing entry 1 leaves 2 entries
        // plus the add row, which is 3.
        assertEquals(4, rv.adapter!!.itemCount)
        row(rv, 1).findViewById<View>(R.id.itemActionIcon).performClick()
        idle()
        assertEquals(3, rv.adapter!!.itemCount)
        group.findViewById<EditText>(R.id.etGroupName).setText("Tools")
        click(group, R.id.btnCreate)
        val editor = next(group, CreateShortcutActivity::class.java)
        click(editor, R.id.saveButton)
        idle() // the launcher confirms the pin

        // single() fails unless saving pinned exactly one shortcut. Its intent opens the group
        // dialog with the name and home id as extras.
        val pinned = AppHost.app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single().intent!!
        assertEquals(ShowCollectionDialogActivity::class.java.name, pinned.component!!.className)
        assertEquals("Tools", pinned.getStringExtra("collectionShortcutName"))
        val row = dao.getGroupTypeShortcut(true).single()
        assertEquals("Tools", row.shortcutName)
        // The id extra in the pinned intent equals the stored uniqueIdOfHomeScreenShortcut. That
        // is how the dialog finds the group, as openedGroupListsAndLaunchesEntries shows.
        assertEquals(pinned.getIntExtra("collectionShortcutId", 0), row.uniqueIdOfHomeScreenShortcut)
        assertEquals(listOf(android.provider.Settings.ACTION_WIFI_SETTINGS, android.provider.Settings.ACTION_DISPLAY_SETTINGS),
            dao.getCollection(row.shortcutId).map { Intent.parseUri(it.shortcutIntentInString, 0).action })
    }

    @Test
    fun groupNeedsNameAndTwoShortcuts() {
        val all = open(ShowAllGroupShortcutActivity::class.java)
        click(all, R.id.btnAddGroup)
        var group = next(all, CreateGroupShortcutActivity::class.java)
        val name = group.findViewById<EditText>(R.id.etGroupName)
        click(group, R.id.btnCreate)
        assertEquals(AppHost.app.getString(R.string.emptyGroupNameError), name.error)
        name.setText("Solo")
        click(group, R.id.btnCreate)
        assertEquals(AppHost.app.getString(R.string.emptyCollectionMessage), ShadowToast.getTextOfLatestToast())
        group = addSetting(group, 0)
        click(group, R.id.btnCreate)
        assertEquals(AppHost.app.getString(R.string.notEnoughShortcutsMessage), ShadowToast.getTextOfLatestToast())
        // The ?. chain yields null when nothing was started, which also passes the assertion.
        assertNotEquals(CreateShortcutActivity::class.java.name, shadowOf(group).nextStartedActivity?.component?.className)
    }

    @Test
    fun groupsListShowsAndEditsGroups() {
        // The returned id is the row id. 5 and 6 are the home-screen ids.
        val id = insertGroup("Big", 5, 10)
        insertGroup("Small", 6, 2)
        val all = open(ShowAllGroupShortcutActivity::class.java)
        val rv = list(all, R.id.rvGroupShortcuts)
        // Small was inserted last and is at position 0, so the list shows the newest group first.
        val big = row(rv, 1)
        assertEquals("Small", text(row(rv, 0), R.id.gridEmptyTitle))
        assertEquals("Big", text(big, R.id.gridEmptyTitle))
        // The tile grid shows 8 of Big's 10 entries, and the subtitle counts the rest: 10 − 8 =
        // "+2".
        assertEquals("+2", text(big, R.id.gridEmptySubtitle))
        assertEquals(View.VISIBLE, big.findViewById<View>(R.id.gridEmptySubtitle).visibility)
        assertEquals(8, big.findViewById<RecyclerView>(R.id.gridRecyclerView).adapter!!.itemCount)

        big.performClick()
        val group = next(all, CreateGroupShortcutActivity::class.java)
        // Opening an existing group loads its 10 entries plus the add row: 11 items.
        assertEquals(11, list(group, R.id.rvShortcuts).adapter!!.itemCount)
        group.findViewById<EditText>(R.id.etGroupName).setText("Bigger")
        click(group, R.id.btnCreate)
        val editor = next(group, CreateShortcutActivity::class.java)
        click(editor, R.id.saveButton)
        idle()
        assertEquals("Bigger", dao.getShortcutDetailsFromId(id)!!.shortcutName)
        // Renaming keeps the same row id and leaves the entries and their order untouched.
        assertEquals((1..10).map { "e$it" }, dao.getCollection(id).map { it.shortcutName })
        plainShortcutLeavesGroup(id, "Bigger")
    }

    @Test
    fun groupLeftWithBackIsNotEditedByTheNextShortcut() {
        val id = insertGroup("Keep", 5, 2)
        val all = open(ShowAllGroupShortcutActivity::class.java)
        row(list(all, R.id.rvGroupShortcuts), 0).performClick()
        next(all, CreateGroupShortcutActivity::class.java).onBackPressed()
        plainShortcutLeavesGroup(id, "Keep")
    }

    @Test
    fun groupHoldsAtMostTwelveEntries() {
        insertGroup("Eleven", 5, 11)
        val all = open(ShowAllGroupShortcutActivity::class.java)
        row(list(all, R.id.rvGroupShortcuts), 0).performClick()
        var group = next(all, CreateGroupShortcutActivity::class.java)
        val add = AppHost.app.getString(R.string.addShortcutLabel)
        assertEquals(add, text(row(list(group, R.id.rvShortcuts), 11), R.id.itemTitle))
        group = addSetting(group, 0)
        val rv = list(group, R.id.rvShortcuts)
        assertEquals(12, rv.adapter!!.itemCount)
        assertNotEquals(add, text(row(rv, 11), R.id.itemTitle))
        row(rv, 0).findViewById<View>(R.id.itemActionIcon).performClick()
        idle()
        assertEquals(12, rv.adapter!!.itemCount)
        assertEquals(add, text(row(rv, 11), R.id.itemTitle))
    }

    @Test
    fun selectAllClearAndDeleteGroups() {
        val a = insertGroup("A", 5, 2)
        val b = insertGroup("B", 6, 3)
        val all = open(ShowAllGroupShortcutActivity::class.java)
        val rv = list(all, R.id.rvGroupShortcuts)
        row(rv, 0).performLongClick()
        idle()
        assertEquals(View.VISIBLE, all.findViewById<View>(R.id.ivDelete).visibility)
        click(all, R.id.ivSelectAll)
        click(all, R.id.ivSelectAll) // clear
        assertEquals(View.GONE, all.findViewById<View>(R.id.ivDelete).visibility)
        row(rv, 0).performLongClick()
        click(all, R.id.ivSelectAll)
        click(all, R.id.ivDelete)
        okDialog()
        assertEquals(0, rv.adapter!!.itemCount)
        assertTrue(dao.getAllShortcut().isEmpty())
        assertTrue(dao.getCollection(a).isEmpty() && dao.getCollection(b).isEmpty())
    }

    @Test
    fun openedGroupListsAndLaunchesEntries() {
        // 777 is the home-screen id, not the row id. The dialog looks the group up by the id extra
        // the pinned shortcut carries.
        insertGroup("Tools", 777, 2)
        val intent = Intent(AppHost.app, ShowCollectionDialogActivity::class.java).setAction(Intent.ACTION_MAIN)
            .putExtra("collectionShortcutId", 777).putExtra("collectionShortcutName", "Tools")
        val dialog = Robolectric.buildActivity(ShowCollectionDialogActivity::class.java, intent).setup().get()
        assertEquals("Tools", text(dialog.window.decorView, R.id.panelTitle))
        val rv = list(dialog, R.id.panelRecycler)
        assertEquals(2, rv.adapter!!.itemCount)
        // Entries keep insertion order, so row 1 is e2 and starts act.E2.
        row(rv, 1).performClick()
        assertEquals("act.E2", shadowOf(dialog).nextStartedActivity.action)

        // an entry whose app was uninstalled: Android finds nothing to start, and the list stays
        shadowOf(AppHost.app).checkActivities(true)
        row(rv, 0).performClick()
        assertNull(shadowOf(dialog).nextStartedActivity)
        assertFalse(dialog.isFinishing)
    }

    @Test
    fun emptyGroupShowsItsMessage() {
        // A group with zero entries under home id 778. Building the dialog alone must produce the
        // empty-collection toast.
        insertGroup("Empty", 778, 0)
        val intent = Intent(AppHost.app, ShowCollectionDialogActivity::class.java).putExtra("collectionShortcutId", 778)
        Robolectric.buildActivity(ShowCollectionDialogActivity::class.java, intent).setup()
        assertEquals(AppHost.app.getString(R.string.empty_collection_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historyReopensEditorAndListsTheNewShortcutFirst() {
        dao.insertShortcut(ShortcutDetailModel(0, 1, "Other", Intent("act.O").toUri(0), false, png()))
        dao.insertShortcut(ShortcutDetailModel(0, 2, "Wifi", Intent(android.provider.Settings.ACTION_WIFI_SETTINGS).toUri(0), false, png()))
        val history = open(ShortcutHistoryActivity::class.java)
        val rv = list(history, R.id.rvHistory)
        assertEquals("Wifi", text(row(rv, 1), R.id.pairSubtitle))
        row(rv, 1).performClick()
        val editIntent = shadowOf(history).nextStartedActivity
        assertEquals(4, editIntent.getIntExtra("ShortcutIconTypeKey", 0))
        // The editor is built from the intent history started, so the editor gets the same extras
        // as when opened from history.
        val editor = Robolectric.buildActivity(CreateShortcutActivity::class.java, editIntent).setup().get()
        assertEquals("Wifi", text(editor.window.decorView, R.id.shortcutName))
        click(editor, R.id.saveButton)
        idle() // the launcher confirms the pin
        okDialog()
        // Hands the editor's result back to the history screen as Android would on finish, which
        // makes history show the new row.
        shadowOf(history).receiveResult(editIntent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idle()
        // Three rows rather than two shows the re-save added a shortcut instead of overwriting
        // Wifi.
        assertEquals(3, dao.getAllShortcut().size)
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals(listOf("Wifi", "Other", "Wifi"), (0..2).map { text(row(rv, it), R.id.pairSubtitle) })
    }

    @Test
    fun selectAllClearAndDeleteHistory() {
        repeat(3) { dao.insertShortcut(ShortcutDetailModel(0, it, "s$it", Intent("a$it").toUri(0), false, png())) }
        val history = open(ShortcutHistoryActivity::class.java)
        val rv = list(history, R.id.rvHistory)
        row(rv, 0).performLongClick()
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.ivDelete).visibility)
        click(history, R.id.ivSelectAll)
        click(history, R.id.ivSelectAll) // clear
        assertEquals(View.GONE, history.findViewById<View>(R.id.ivDelete).visibility)
        row(rv, 1).performLongClick()
        click(history, R.id.ivDelete)
        okDialog()
        assertEquals(listOf("s0", "s2"), dao.getAllShortcut().map { it.shortcutName })
        assertEquals(2, rv.adapter!!.itemCount)
    }
}
