/*
 * Robolectric tests for the framework's widgets, each built against a plain Activity and driven
 * the way a user would drive it. The `input` helper builds an InputLayout whose `type` attribute
 * picks its behaviour, and `typed` feeds it one key at a time so per-keystroke filtering sees each
 * key. Other tests build MapTextLayout from an attribute set, press the password dialog's keypad
 * grid by item position, and wire the photo dialog's nested click listeners onto buttons the test
 * owns. The last test covers the Store singleton's write, read and remove calls.
 */
package com.basic.framework.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.framework.R;
import com.basic.framework.base.App;
import com.basic.framework.store.Store;
import com.basic.framework.widget.custom.MapTextLayout;
import com.basic.framework.widget.dialog.DigitalPasswordDialog;
import com.basic.framework.widget.dialog.DigtalEntity;
import com.basic.framework.widget.dialog.DigtalPasswordOption;
import com.basic.framework.widget.dialog.photo.TransferPhotoInfoDialog;
import com.basic.framework.widget.dialog.photo.TransferPhotoInfoListener;
import com.basic.framework.widget.form.input.InputLayout;
import com.basic.framework.widget.form.input.InputLayoutAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WidgetsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own created,
     * started and resumed Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Appends each character separately rather than setting the whole string, so the input's
     * filtering runs once per key; it returns the same InputLayout so calls can be chained.
     */
    private static InputLayout typed(InputLayout input, String keys) {
        for (char key : keys.toCharArray()) {
            input.edit.append(String.valueOf(key));
        }
        return input;
    }

    /**
     * Only the `type` attribute is set, e.g. "money", "mobile" or "text"; everything else keeps
     * the layout's defaults.
     */
    private InputLayout input(String type) {
        return new InputLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.type, type).build());
    }

    @Test
    public void moneyInputKeepsOneAmountWithTwoDecimals() {
        InputLayout money = input("money");
        // The title row stays hidden while the field is empty and appears once text is typed, as
        // the check after the first keys shows.
        assertEquals(View.GONE, money.titleLayout.getVisibility());
        assertEquals(InputType.TYPE_CLASS_NUMBER, money.edit.getInputType() & InputType.TYPE_MASK_CLASS);
        // A leading "." gets a zero in front: ".5" reads back as "0.5".
        assertEquals("0.5", typed(money, ".5").getText());
        assertEquals(View.VISIBLE, money.titleLayout.getVisibility());
        // Typing "2.9" onto "0.5" leaves "0.52": the "2" fills the second decimal, the second "."
        // is refused and the "9" would be a third decimal, so it is dropped too.
        assertEquals("0.52", typed(money, "2.9").getText());
        // A fresh field refuses a second leading zero, so "00" stays "0"; the next line refuses a
        // second "." the same way, so "12..3" gives "12.3".
        assertEquals("0", typed(input("money"), "00").getText());
        assertEquals("12.3", typed(input("money"), "12..3").getText());
    }

    @Test
    public void mobileInputGroupsDigitsAndGivesThemBackPlain() {
        // Eleven digits are shown grouped 3-4-4 with spaces, while getText returns them without
        // the spaces.
        InputLayout mobile = typed(input("mobile"), "13812345678");
        assertEquals("138 1234 5678", mobile.edit.getText().toString());
        assertEquals("13812345678", mobile.getText());
        // A space typed after just one digit is not at a group boundary, so it is removed and only
        // the digits "138" remain.
        assertEquals("a space typed off its place is dropped", "138", typed(input("mobile"), "1 38").edit.getText().toString());
    }

    @Test
    public void inputLayoutAdapterShowsItsItemsOnWhite() {
        // The empty braces create an anonymous subclass of the adapter with the plain one-TextView
        // list row layout.
        InputLayoutAdapter adapter = new InputLayoutAdapter(activity, android.R.layout.simple_list_item_1) { };
        // The adapter's layout field is set to an InputLayout before any view is requested.
        adapter.layout = input("text");
        adapter.add("甲");
        LinearLayout parent = new LinearLayout(activity);
        assertEquals("甲", ((TextView) adapter.getView(0, null, parent)).getText().toString());
        // The white background is checked on the parent passed to getView, not on the returned
        // row, so getView colours its parent.
        assertEquals(activity.getResources().getColor(R.color.white), ((ColorDrawable) parent.getBackground()).getColor());
    }

    @Test
    public void mapTextLayoutShowsKeyValueAndItsAttributes() {
        // The key text, the next-arrow switch and the divider switch all come from XML-style
        // attributes.
        MapTextLayout row = new MapTextLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.key, "金额").addAttribute(R.attr.showNextIcon, "true")
                .addAttribute(R.attr.show_dividers, "false").build());
        row.setValue("12");
        assertEquals("金额", row.keyTextView.getText().toString());
        assertEquals("12", row.getValue());
        assertEquals(View.VISIBLE, row.nextIcon.getVisibility());
        // With show_dividers false the divider is INVISIBLE rather than GONE, so it still takes up
        // its space in the row.
        assertEquals(View.INVISIBLE, row.dividerLine.getVisibility());
        // The value column carries layout weight 3.
        assertEquals(3f, ((LinearLayout.LayoutParams) row.valueTextView.getLayoutParams()).weight, 0f);
    }

    @Test
    public void passwordDialogFillsTheBoxesFromTheKeypadAndErases() {
        DigtalPasswordOption option = new DigtalPasswordOption();
        option.passwordLength = 4;
        // A one-element array serves as a holder the anonymous callback can write into, since
        // captured locals must be effectively final.
        final String[] completed = new String[1];
        DigitalPasswordDialog dialog = new DigitalPasswordDialog(activity, option, new DigitalPasswordDialog.OnPasswordStatusCallback() {
            public void onViewClick(DigitalPasswordDialog d, View v) { }
            public void onPasswordComplete(DigitalPasswordDialog d, String password) { completed[0] = password; }
        });
        dialog.show();
        // Idling the main looper runs the work that show() posts, so the bound views and grids are
        // ready.
        shadowOf(Looper.getMainLooper()).idle();
        GridView keys = dialog.binding.girdInput;
        // The keypad grid has 12 cells; position 11 acts as the erase key.
        assertEquals(12, keys.getAdapter().getCount());

        // A null entry stands for erase. The sequence types 1 and 2, erases the 2, then types 3,
        // 4, 5, which fills all four boxes, and then 6.
        for (String key : new String[]{"1", "2", null, "3", "4", "5", "6"}) {
            for (int i = 0; i < keys.getAdapter().getCount(); i++) {
                DigtalEntity entity = (DigtalEntity) keys.getAdapter().getItem(i);
                // Digits are found by each cell's value, so the test does not depend on their
                // order in the grid; erase is found by position 11.
                if (key == null ? i == 11 : key.equals(entity.value)) {
                    keys.performItemClick(null, i, i);
                    break;
                }
            }
        }
        // The callback fires with "1345" once the fourth digit is typed; the later 6 changes
        // neither the password nor its size.
        assertEquals("1345", completed[0]);
        assertEquals(4, dialog.password.size());
        // Passing a null convertView makes the adapter build a fresh view for the fourth box from
        // the current state.
        View lastBox = dialog.passwordAdapter.getView(3, null, dialog.binding.girdPasword);
        // A filled box shows its dot and hides its divider.
        assertEquals(View.VISIBLE, lastBox.findViewById(R.id.point).getVisibility());
        assertEquals(View.GONE, lastBox.findViewById(R.id.divide).getVisibility());

        // Erasing clears the last box again, so its dot is hidden.
        keys.performItemClick(null, 11, 11);
        View emptied = dialog.passwordAdapter.getView(3, null, dialog.binding.girdPasword);
        assertEquals(View.GONE, emptied.findViewById(R.id.point).getVisibility());
        // The close icon dismisses the dialog.
        dialog.binding.ivClose.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void transferPhotoDialogShowsAtTheBottomAndCancelsThroughItsClicks() {
        final Button cancel = new Button(activity);
        final Button confirm = new Button(activity);
        final LinearLayout content = new LinearLayout(activity);
        content.addView(cancel);
        content.addView(confirm);
        // An instance initializer in an anonymous subclass sets the test's own content, so the
        // listeners can be attached to buttons the test holds.
        TransferPhotoInfoDialog dialog = new TransferPhotoInfoDialog(activity) {
            {
                setContentView(content);
            }
        };
        // Both listeners are nested classes with a public dialog field, which must be set before
        // they are clicked.
        TransferPhotoInfoDialog.CancelClickListener onCancel = new TransferPhotoInfoDialog.CancelClickListener();
        TransferPhotoInfoDialog.ConfirmClickListener onConfirm = new TransferPhotoInfoDialog.ConfirmClickListener();
        onCancel.dialog = dialog;
        onConfirm.dialog = dialog;
        cancel.setOnClickListener(onCancel);
        confirm.setOnClickListener(onConfirm);

        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // 648 px is 90% of the 720 px screen width, and the window sits at the bottom.
        assertEquals(648, dialog.getWindow().getAttributes().width);
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);

        // Confirm pressed while no TransferPhotoInfoListener is set leaves the dialog open.
        confirm.performClick();
        assertTrue(dialog.isShowing());

        final StringBuilder calls = new StringBuilder();
        // The listener records each callback's name, so the order and number of calls can be
        // compared as one string.
        dialog.listener = new TransferPhotoInfoListener() {
            public void onSave() { calls.append("save "); }
            public void onConfirm() { calls.append("confirm "); }
            public void onCancel() { calls.append("cancel "); }
        };
        cancel.performClick();
        // The looper runs the dismissal that the cancel click started before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and calls only onCancel.
        assertEquals("cancel ", calls.toString());
    }

    @Test
    public void storeKeepsValuesUntilRemoved() {
        // Store is a shared singleton, so its values outlive any one screen.
        Store store = Store.getInstance();
        // The commit variants return true when the write succeeded.
        assertTrue(store.putStringCommit("name", "v"));
        assertTrue(store.putLongCommit("time", 5L));
        assertEquals("v", store.getString("name"));
        assertEquals(5L, store.getLong("time"));
        assertTrue(store.remove("name"));
        // A removed string reads back as the empty string, and a long that was never stored reads
        // back as -1.
        assertEquals("", store.getString("name"));
        assertEquals(-1L, store.getLong("missing"));
    }
}
