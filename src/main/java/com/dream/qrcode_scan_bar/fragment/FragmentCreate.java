/*
 * Lets the user pick a code type and a barcode format, fill in a form for that type, and open a
 * result screen with the encoded text. onCreateView inflates the layout, and initComponent builds
 * one tab per CodeType, wires the create and format buttons, and shows the Text form. Choosing a
 * tab calls onTypeSelected, which swaps in a freshly inflated form binding. The create button then
 * runs validateForm, checkBilling and getStringData against that same binding, so these must see
 * the form of the current selectedType. The chosen format is saved to preferences and restored the
 * next time the view is built.
 */
package com.dream.qrcode_scan_bar.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dream.qrcode_scan_bar.AppConfig;
import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.activity.ActivityBilling;
import com.dream.qrcode_scan_bar.activity.ActivityCreateResult;
import com.dream.qrcode_scan_bar.activity.ActivityMain;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.databinding.FormContactBinding;
import com.dream.qrcode_scan_bar.databinding.FormEmailBinding;
import com.dream.qrcode_scan_bar.databinding.FormEventBinding;
import com.dream.qrcode_scan_bar.databinding.FormLocationBinding;
import com.dream.qrcode_scan_bar.databinding.FormPhoneBinding;
import com.dream.qrcode_scan_bar.databinding.FormSmsBinding;
import com.dream.qrcode_scan_bar.databinding.FormTextBinding;
import com.dream.qrcode_scan_bar.databinding.FormUrlBinding;
import com.dream.qrcode_scan_bar.databinding.FormWifiBinding;
import com.dream.qrcode_scan_bar.databinding.FragmentCreateBinding;
import com.dream.qrcode_scan_bar.databinding.ItemTypeTabBinding;
import com.dream.qrcode_scan_bar.model.CodeFormat;
import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.model.CreateResult;
import com.dream.qrcode_scan_bar.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentCreate extends Fragment {

    /**
     * Authentication tokens offered in the WiFi form and written after "T:" in the payload. Index
     * 0 is the default shown in a new WiFi form, and "nopass" is the one value for which
     * validateForm lets the password be empty.
     */
    private static final String[] wifiTypes = new String[]{"WEP", "WPA", "WPA2-EAP", "nopass"};
    private FragmentCreateBinding binding;

    /**
     * The type whose form is shown and read on create; it is set by tab clicks and by the first
     * tab during initComponent.
     */
    private CodeType selectedType;
    /**
     * Format passed into CreateResult. A saved preference may replace the QR_CODE default in
     * initComponent, and dialogSelectFormat changes it and saves it.
     */
    private CodeFormat selectedFormat;
    /**
     * The three views of the currently highlighted tab, always set together, so the next tab click
     * can revert their colors and selected state. They are null until a tab is first marked.
     */
    private TextView previousTypeText;
    private LinearLayout previousTypeLyt;
    private ImageView previousTypeIcon;

    /**
     * One binding per form type. onTypeSelected replaces only the one for the chosen type, so the
     * others can be null or point to forms no longer on screen. validateForm and getStringData
     * read the binding for selectedType.
     */
    private FormWifiBinding formWifi;
    private FormLocationBinding formLocation;
    private FormPhoneBinding formPhone;
    private FormSmsBinding formSms;
    private FormEventBinding formEvent;
    private FormContactBinding formContact;
    private FormEmailBinding formEmail;
    private FormUrlBinding formUrl;
    private FormTextBinding formText;

    public FragmentCreate() {
        selectedType = CodeType.Text;
        selectedFormat = CodeFormat.QR_CODE;
        previousTypeText = null;
        previousTypeLyt = null;
        previousTypeIcon = null;
    }

    public static FragmentCreate instance() {
        return new FragmentCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentCreateBinding.inflate(inflater, container, false);
        initComponent();
        return binding.getRoot();
    }

    private void initComponent() {
        // A stored name must match a CodeFormat constant, since valueOf throws
        // IllegalArgumentException otherwise. An empty name keeps the current format.
        var name = ThisApp.pref().getCodeFormat();
        if(!TextUtils.isEmpty(name)) {
            selectedFormat = CodeFormat.valueOf(name);
        }

        binding.btFormat.setText(selectedFormat.title);

        var list = CodeType.values();
        // Clearing first keeps tabs from piling up if the view is built again.
        binding.lytTabs.removeAllViews();
        for (var type : list) {
            var b = ItemTypeTabBinding.inflate(getLayoutInflater());
            b.title.setText(type.name());
            b.icon.setImageResource(type.getIcon());
            // A click marks this tab with the cardClearBg color, reverts the previously remembered
            // tab to textIconPrimary, remembers this tab, and then swaps in its form.
            b.parent.setOnClickListener(v -> {
                selectedType = type;

                b.parent.setSelected(true);
                b.title.setTextColor(getResources().getColor(R.color.cardClearBg));
                b.icon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.cardClearBg));

                if (previousTypeText != null) {
                    previousTypeLyt.setSelected(false);
                    previousTypeText.setTextColor(getResources().getColor(R.color.textIconPrimary));
                    previousTypeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textIconPrimary));
                }

                previousTypeText = b.title;
                previousTypeLyt = b.parent;
                previousTypeIcon = b.icon;

                // Passes the type just stored, so after a click the visible form matches
                // selectedType.
                onTypeSelected(selectedType);

            });

            // While no tab is remembered, the tab for the first CodeType in declaration order is
            // marked as selected without a click, and selectedType follows it.
            if (previousTypeText == null) {
                selectedType = type;
                previousTypeText = b.title;
                previousTypeLyt = b.parent;
                previousTypeIcon = b.icon;
                previousTypeText.setTextColor(getResources().getColor(R.color.cardClearBg));
                previousTypeLyt.setSelected(true);
                previousTypeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.cardClearBg));
            }

            binding.lytTabs.addView(b.getRoot());
        }

        // validateForm returns true on error, so this block runs only for a filled form. Billing
        // is checked only then, so each counted use is a create attempt that passed validation.
        // Going to the billing screen returns early and skips the ad.
        binding.btCreate.setOnClickListener(v -> {
            if (!validateForm(selectedType)) {
                if(!checkBilling()) {
                    ActivityBilling.navigate(getActivity());
                    return;
                }

                var data = getStringData(selectedType);
                // CreateResult carries the type, the chosen format and the payload text to the
                // result screen.
                var result = new CreateResult(selectedType, selectedFormat, data);
                ActivityCreateResult.navigate(getActivity(), result);
            }

            // The interstitial is attempted after every tap that is not sent to billing, including
            // one with an invalid form. Any exception, such as a host that is not an ActivityMain,
            // is ignored.
            try {
                ((ActivityMain) getActivity()).showInterstitialAd();
            } catch (Exception e) {
            }
        });

        binding.btFormat.setOnClickListener(v -> dialogSelectFormat());

        // Shows the Text form at start.
        onTypeSelected(CodeType.Text);
    }

    private void onTypeSelected(CodeType type) {
        // Each selection inflates a new form, so values typed into the previous form are
        // discarded.
        binding.formContainer.removeAllViews();
        LinearLayout lyt = null;
        if (type.equals(CodeType.Text)) {
            formText = FormTextBinding.inflate(getLayoutInflater());
            lyt = formText.getRoot();

        } else if (type.equals(CodeType.URL)) {
            formUrl = FormUrlBinding.inflate(getLayoutInflater());
            lyt = formUrl.getRoot();

        } else if (type.equals(CodeType.Email)) {
            formEmail = FormEmailBinding.inflate(getLayoutInflater());
            lyt = formEmail.getRoot();

        } else if (type.equals(CodeType.Contact)) {
            formContact = FormContactBinding.inflate(getLayoutInflater());
            lyt = formContact.getRoot();

        } else if (type.equals(CodeType.Event)) {
            formEvent = FormEventBinding.inflate(getLayoutInflater());
            // Tapping a date field opens a date picker and then a time picker, whose combined
            // result is written into that field.
            formEvent.startDate.getEditText().setOnClickListener(v -> datePickerDialog(formEvent.startDate.getEditText()));
            formEvent.endDate.getEditText().setOnClickListener(v -> datePickerDialog(formEvent.endDate.getEditText()));
            lyt = formEvent.getRoot();

        } else if (type.equals(CodeType.SMS)) {
            formSms = FormSmsBinding.inflate(getLayoutInflater());
            lyt = formSms.getRoot();

        } else if (type.equals(CodeType.Phone)) {
            formPhone = FormPhoneBinding.inflate(getLayoutInflater());
            lyt = formPhone.getRoot();

        } else if (type.equals(CodeType.WiFi)) {
            formWifi = FormWifiBinding.inflate(getLayoutInflater());
            // Prefilled with wifiTypes[0] so the auth field is never empty in a new form and
            // dialogSelectWifiType can preselect it.
            formWifi.type.getEditText().setText(wifiTypes[0]);
            formWifi.type.getEditText().setOnClickListener(v -> dialogSelectWifiType(formWifi.type.getEditText()));
            lyt = formWifi.getRoot();

        } else if (type.equals(CodeType.Location)) {
            formLocation = FormLocationBinding.inflate(getLayoutInflater());
            lyt = formLocation.getRoot();
        }

        binding.formContainer.addView(lyt);
    }

    /**
     * Returns true when a required field is empty, after showing a toast, and false when the form
     * is usable. Single-field types check the trimmed text, so whitespace alone fails; Event, WiFi
     * and Location check the raw text.
     */
    private boolean validateForm(CodeType type) {
        var error = false;
        if (type.equals(CodeType.Text)) {
            error = TextUtils.isEmpty(formText.text.getEditText().getText().toString().trim());
        } else if (type.equals(CodeType.URL)) {
            error = TextUtils.isEmpty(formUrl.url.getEditText().getText().toString().trim());
        } else if (type.equals(CodeType.Email)) {
            error = TextUtils.isEmpty(formEmail.email.getEditText().getText().toString().trim());
        } else if (type.equals(CodeType.Contact)) {
            error = TextUtils.isEmpty(formContact.phone.getEditText().getText().toString().trim());
        } else if (type.equals(CodeType.Event)) {
            var title = formEvent.title.getEditText().getText().toString();
            var desc = formEvent.desc.getEditText().getText().toString();
            var loc = formEvent.location.getEditText().getText().toString();
            var start = formEvent.startDate.getEditText().getText().toString();
            // The end date is not required.
            error = TextUtils.isEmpty(title) || TextUtils.isEmpty(desc) || TextUtils.isEmpty(loc) || TextUtils.isEmpty(start);
        } else if (type.equals(CodeType.SMS)) {
            error = TextUtils.isEmpty(formSms.phone.getEditText().getText().toString().trim());
        } else if (type.equals(CodeType.Phone)) {
            error = TextUtils.isEmpty(formPhone.phone.getEditText().getText().toString().trim());
        } else if (type.equals(CodeType.WiFi)) {
            var ssid = formWifi.ssid.getEditText().getText().toString();
            var pass = formWifi.password.getEditText().getText().toString();
            var auth = formWifi.type.getEditText().getText().toString();
            // An open network needs only an SSID; every other auth value also needs a password.
            // For example, SSID "Home" with auth "WPA" and an empty password counts as an error.
            if (auth.equals("nopass")) {
                error = TextUtils.isEmpty(ssid);
            } else {
                error = TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pass);
            }
        } else if (type.equals(CodeType.Location)) {
            var latitude = formLocation.latitude.getEditText().getText().toString();
            var longitude = formLocation.longitude.getEditText().getText().toString();
            error = TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude);
        }

        if (error) {
            Tools.showToastCenter(getActivity(), R.string.please_fill_field);
        }

        return error;
    }


    /**
     * Builds the encoded payload. Text and URL are passed as typed. Email, SMS, phone and location
     * get a URI scheme prefix, for example latitude 1.5 and longitude 2 give "geo:1.5,2". An SMS
     * message, when typed, follows the number after ':'. The remaining types become vCard, vEvent
     * or WiFi text.
     */
    private String getStringData(CodeType type) {
        if (type.equals(CodeType.Text)) {
            return formText.text.getEditText().getText().toString();
        } else if (type.equals(CodeType.URL)) {
            return formUrl.url.getEditText().getText().toString();
        } else if (type.equals(CodeType.Email)) {
            return "mailto:" + formEmail.email.getEditText().getText().toString();
        } else if (type.equals(CodeType.Contact)) {
            var name = formContact.name.getEditText().getText().toString();
            var phone = formContact.phone.getEditText().getText().toString();
            var email = formContact.email.getEditText().getText().toString();
            var address = formContact.address.getEditText().getText().toString();
            return createVCard(name, phone, email, address);
        } else if (type.equals(CodeType.Event)) {
            var title = formEvent.title.getEditText().getText().toString();
            var desc = formEvent.desc.getEditText().getText().toString();
            var loc = formEvent.location.getEditText().getText().toString();
            var start = formEvent.startDate.getEditText().getText().toString();
            var end = formEvent.endDate.getEditText().getText().toString();
            return createVEvent(title, desc, loc, start, end);
        } else if (type.equals(CodeType.SMS)) {
            var phone = formSms.phone.getEditText().getText().toString();
            var message = formSms.subject.getEditText().getText().toString();
            return "smsto:" + phone + (TextUtils.isEmpty(message) ? "" : ":" + message);
        } else if (type.equals(CodeType.Phone)) {
            return "tel:" + formPhone.phone.getEditText().getText().toString();
        } else if (type.equals(CodeType.WiFi)) {
            var ssid = formWifi.ssid.getEditText().getText().toString();
            var pass = formWifi.password.getEditText().getText().toString();
            var auth = formWifi.type.getEditText().getText().toString();
            return createWiFi(ssid, pass, auth);
        } else if (type.equals(CodeType.Location)) {
            var latitude = formLocation.latitude.getEditText().getText().toString();
            var longitude = formLocation.longitude.getEditText().getText().toString();
            return "geo:" + latitude + "," + longitude;
        } else {
            return "";
        }
    }


    private void datePickerDialog(EditText editText) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // The picker reports a zero-based month, as Calendar does, and that value is passed on
        // unchanged to timePickerDialog and then to Tools.convertToUTCString.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                (view, year, monthOfYear, dayOfMonth) -> timePickerDialog(editText, year, monthOfYear, dayOfMonth), mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    private void timePickerDialog(EditText editText, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        // false selects a 12-hour clock display, while hourOfDay still arrives in the 0 to 23
        // range.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                (view, hourOfDay, minute) -> {
                    // The field is written only once both date and time are picked; cancelling
                    // either dialog leaves it unchanged.
                    var date = Tools.convertToUTCString(year, month, day, hourOfDay, minute);
                    editText.setText(date);
                }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    private void dialogSelectWifiType(EditText editText) {
        var builder = new AlertDialog.Builder(getActivity());
        var list = Arrays.asList(wifiTypes);
        // indexOf gives -1 for text not in wifiTypes, which shows the list with nothing checked.
        var selected = list.indexOf(editText.getText().toString());
        builder.setSingleChoiceItems(wifiTypes, selected, (dialog, which) -> {
            editText.setText(wifiTypes[which]);
            dialog.dismiss();
        });
        builder.show();
    }


    private void dialogSelectFormat() {
        var builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.barcode_format);

        var formats = CodeFormat.values();
        // items is built in the same order as formats, so the clicked index which addresses both
        // arrays.
        var items = new String[formats.length];
        for(int i = 0; i < formats.length; i++){
            items[i] = formats[i].title;
        }

        var list = Arrays.asList(formats);
        var selected = list.indexOf(selectedFormat);
        builder.setSingleChoiceItems(items, selected, (dialog, which) -> {
            binding.btFormat.setText(items[which]);
            selectedFormat = formats[which];

            // The constant name is stored, matching the valueOf lookup in initComponent.
            ThisApp.pref().setCodeFormat(formats[which].name());

            dialog.dismiss();
        });
        builder.show();
    }


    /**
     * Name, email and address lines are added only when non-empty, while TEL is always written.
     * For example, an empty name, phone "123" and no email or address give BEGIN:VCARD,
     * VERSION:3.0, TEL:123 and END:VCARD on separate lines.
     */
    private String createVCard(String name, String phone, String email, String address) {
        StringBuilder sb = new StringBuilder();
        sb.append("BEGIN:VCARD");
        sb.append("\n").append("VERSION:3.0");
        if (!TextUtils.isEmpty(name)) {
            sb.append("\n").append("FN:").append(name);
        }
        sb.append("\n").append("TEL:").append(phone);
        if (!TextUtils.isEmpty(email)) {
            sb.append("\n").append("EMAIL:").append(email);
        }
        if (!TextUtils.isEmpty(address)) {
            sb.append("\n").append("ADR:").append(address);
        }
        sb.append("\n").append("END:VCARD");
        return sb.toString();
    }

    /**
     * Every property line is written even when empty, so an unset end date yields a bare "DTEND:"
     * line. The dates are the strings the pickers wrote into the fields.
     */
    private String createVEvent(String title, String desc, String loc, String start, String end) {
        StringBuilder sb = new StringBuilder();
        sb.append("BEGIN:VEVENT");
        sb.append("\n").append("SUMMARY:").append(title);
        sb.append("\n").append("DESCRIPTION:").append(desc);
        sb.append("\n").append("LOCATION:").append(loc);
        sb.append("\n").append("DTSTART:").append(start);
        sb.append("\n").append("DTEND:").append(end);
        sb.append("\n").append("END:VEVENT");
        return sb.toString();
    }

    /**
     * Each field ends in ';' and a final ';' closes the record. For example, SSID "Home", password
     * "pw" and type "WPA" give "WIFI:S:Home;T:WPA;P:pw;;", while SSID "Home", an empty password
     * and type "nopass" drop the P field to give "WIFI:S:Home;T:nopass;;".
     */
    private String createWiFi(String ssid, String pass, String type) {
        StringBuilder sb = new StringBuilder();
        sb.append("WIFI:S:").append(ssid).append(";");
        sb.append("T:").append(type).append(";");
        if (!pass.isEmpty()) sb.append("P:").append(pass).append(";");
        sb.append(";");
        return sb.toString();
    }


    /**
     * Daily usage counter. It resets to 0 when the stored date differs from today's "dd/MM/yyyy"
     * string, then increments before the comparison. With a limit of 3, uses 1 to 3 in a day
     * return true and the 4th returns false. Owning the configured product, or billing_enable
     * being false, skips counting entirely.
     */
    private boolean checkBilling() {
        if(!AppConfig.billing.billing_enable) return true;

        if(ThisApp.pref().isPurchased(AppConfig.billing.billing_product_id)) return true;

        // Locale.US fixes the digits and separators, so the stored date compares as plain text the
        // same way on any device locale.
        var todayDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        if(!ThisApp.pref().getLastDate().equals(todayDate)){
            ThisApp.pref().setFeatureUseLimit(0);
            ThisApp.pref().setLastDate(todayDate);
        }

        int limit = ThisApp.pref().getFeatureUseLimit();
        limit++;
        // The incremented count is saved before the check, so refused attempts keep raising it
        // until the date changes.
        ThisApp.pref().setFeatureUseLimit(limit);

        if(limit > AppConfig.billing.billing_feature_use_limit) return false;

        return true;
    }
}
