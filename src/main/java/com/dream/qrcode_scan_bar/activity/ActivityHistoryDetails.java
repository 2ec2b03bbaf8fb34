/*
 * Shows one saved history entry passed through the intent: its date, raw content, code type, and a
 * list of labelled fields that Helper.format parses from the content. Tapping the content, the
 * copy button or any field copies text to the clipboard. The open button hands the content to
 * Helper.chooser for its type, and delete removes the row by id after confirmation and closes the
 * screen. A banner ad is loaded after the views are set up.
 */
package com.dream.qrcode_scan_bar.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dream.qrcode_scan_bar.AppConfig;
import com.dream.qrcode_scan_bar.R;
import com.dream.qrcode_scan_bar.adapter.AdapterListener;
import com.dream.qrcode_scan_bar.adapter.AdapterPairData;
import com.dream.qrcode_scan_bar.advertise.AdNetworkHelper;
import com.dream.qrcode_scan_bar.data.ThisApp;
import com.dream.qrcode_scan_bar.databinding.ActivityHistoryDetailsBinding;
import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.model.PairData;
import com.dream.qrcode_scan_bar.room.table.EntityHistory;
import com.dream.qrcode_scan_bar.utils.Helper;
import com.dream.qrcode_scan_bar.utils.Tools;

import java.util.List;

public class ActivityHistoryDetails extends AppCompatActivity {

    private static final String EXTRA_OBJECT = "key.EXTRA_OBJECT";
    private ActivityHistoryDetailsBinding binding;
    private AdapterPairData adapter;

    private EntityHistory entityHistory;

    public static void navigate(Activity activity, EntityHistory obj) {
        Intent intent = new Intent(activity, ActivityHistoryDetails.class);
        intent.putExtra(EXTRA_OBJECT, obj);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // An entry missing from the intent closes the screen before any view is touched.
        entityHistory = (EntityHistory) getIntent().getSerializableExtra(EXTRA_OBJECT);
        if (entityHistory == null) {
            finish();
            return;
        }

        initToolbar();
        initComponent();
        prepareAds();
        Tools.RTLMode(getWindow());
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);
    }

    private void initComponent() {

        binding.btBack.setOnClickListener(v -> finish());

        // The stored type string must exactly match a CodeType constant name, or valueOf throws
        // IllegalArgumentException.
        CodeType type = CodeType.valueOf(entityHistory.getType());
        binding.date.setText(Tools.getFormattedDate(entityHistory.saved_date));

        binding.textResult.setText(entityHistory.content);
        binding.icon.setImageResource(type.getIcon());
        binding.type.setText(type.name());

        binding.btCopy.setOnClickListener(v -> Tools.copyToClipboard(this, entityHistory.content));
        binding.btDelete.setOnClickListener(v -> dialogDeleteConfirmation());
        binding.btOpen.setOnClickListener(v -> Helper.chooser(this, type, entityHistory.content));
        binding.btCopy.setOnClickListener(v -> Tools.copyToClipboard(this, entityHistory.content));
        binding.textResult.setOnClickListener(v -> Tools.copyToClipboard(this, entityHistory.content));

        // Plain text has no target to open, so the open button is hidden for it.
        if (type.equals(CodeType.Text)) {
            binding.btOpen.setVisibility(View.GONE);
        }

        // These are the field rows parsed from the content for this type; a tap on a row copies
        // that row's data.
        List<PairData> objectList = Helper.format(this, type, entityHistory.content);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not scroll separately from its parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

        adapter = new AdapterPairData(this, objectList);
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(new AdapterListener<PairData>() {
            @Override
            public void onClick(View view, String action, PairData obj, int position) {
                super.onClick(view, action, obj, position);
                Tools.copyToClipboard(ActivityHistoryDetails.this, obj.data);
            }
        });

        // When no fields were parsed, the raw content is the only detail, so it is shown in the
        // medium text size and the custom medium font.
        if (objectList.isEmpty()) {
            binding.textResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_medium));
            Typeface face = ResourcesCompat.getFont(this, R.font.custom_font_medium);
            binding.textResult.setTypeface(face);
        }
    }

    public void dialogDeleteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_delete_confirm);
        builder.setMessage(getString(R.string.content_delete_confirm));
        // The row is deleted by id, then the screen finishes, and the toast is shown with this
        // activity's context as it closes.
        builder.setPositiveButton(R.string.YES, (dialog, which) -> {
            dialog.dismiss();
            ThisApp.dao().deleteHistory(entityHistory.id);
            finish();
            Tools.showToastCenter(this, R.string.delete_success);
        });
        builder.setNegativeButton(R.string.CANCEL, null);
        builder.show();
    }

    private void prepareAds() {
        AdNetworkHelper adNetworkHelper = new AdNetworkHelper(this);
        // The banner placement is this screen's entry in the AppConfig ads settings.
        adNetworkHelper.loadBannerAd(AppConfig.ads.ad_history_details_banner);
    }
}
