/*
 * Edits the document information of a PDF. onCreate loads the file once to fill eight fields. The
 * save menu item loads it again, copies the fields back, saves over the same path and shows where
 * it went. Dates travel as text in one fixed pattern through format and parse. A date that does
 * not parse stops the save before anything is written.
 */
package com.pelveno.document.reader.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityEditMetadataBinding;
import com.pelveno.document.reader.utils.OrganizeUtils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Shows the document information of a PDF (extra "com.example.pdfreader.PDF_PATH") and saves the edited values into it. */
public class ActivityEditMetadata extends BaseActivity {
    ActivityEditMetadataBinding binding;
    String pdfPath;
    /**
     * Used both to show and to read dates, so a shown date parses back to the same value.
     * Locale.US keeps the digits ASCII whatever the device language. SimpleDateFormat is not
     * thread-safe; here it is only used from main-thread callbacks.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditMetadataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfPath = getIntent().getStringExtra("com.example.pdfreader.PDF_PATH");
        setUpToolbar(binding.toolBar).setTitle(R.string.lbl_edit_metadata);

        // try-with-resources closes the document even when a getter throws. Any failure leaves the
        // fields as they are and shows a toast.
        try (PDDocument document = load()) {
            PDDocumentInformation info = document.getDocumentInformation();
            binding.etTitle.setText(info.getTitle());
            binding.etAuthor.setText(info.getAuthor());
            binding.etSubject.setText(info.getSubject());
            binding.etKeywords.setText(info.getKeywords());
            binding.etCreatorName.setText(info.getCreator());
            binding.etProducerName.setText(info.getProducer());
            binding.etCreatedDate.setText(format(info.getCreationDate()));
            binding.etModifiedDate.setText(format(info.getModificationDate()));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.cant_open_pdf, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_save_metadata, Menu.NONE, R.string.lbl_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_save_metadata) {
            saveMetadata();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Read whole into memory, so the same file can be written back
    private PDDocument load() throws Exception {
        // Both onCreate and saveMetadata come through here, so PDFBox's Android resources are set
        // up before every load.
        PDFBoxResourceLoader.init(this);
        try (InputStream in = new FileInputStream(pdfPath)) {
            return PDDocument.load(in);
        }
    }

    private String format(Calendar calendar) {
        // A missing date shows as an empty field, which parse turns back into null, so saving
        // leaves it unset.
        return calendar == null ? "" : dateFormat.format(calendar.getTime());
    }

    /** The field's date, null when empty; sets the field's error and throws when it is no date. */
    private Calendar parse(EditText field) throws ParseException {
        String text = field.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // DateFormat.parse reads from the start of the text and may ignore characters after a
            // complete date. It throws only when the start does not match the pattern.
            calendar.setTime(dateFormat.parse(text));
            return calendar;
        } catch (ParseException e) {
            field.setError(getString(R.string.invalid_value));
            // Rethrown so saveMetadata stops before document.save and nothing is written.
            throw e;
        }
    }

    private void saveMetadata() {
        try (PDDocument document = load()) {
            PDDocumentInformation info = document.getDocumentInformation();
            // Dates are parsed before any other field is touched. A bad creation date throws
            // before the modified date is even checked, so only one date error shows at a time.
            info.setCreationDate(parse(binding.etCreatedDate));
            info.setModificationDate(parse(binding.etModifiedDate));
            // Empty text fields are stored as empty strings.
            info.setTitle(binding.etTitle.getText().toString());
            info.setAuthor(binding.etAuthor.getText().toString());
            info.setSubject(binding.etSubject.getText().toString());
            info.setKeywords(binding.etKeywords.getText().toString());
            info.setCreator(binding.etCreatorName.getText().toString());
            info.setProducer(binding.etProducerName.getText().toString());
            // Writes back to pdfPath itself, replacing the file the values were read from.
            document.save(pdfPath);
            OrganizeUtils.showSaved(this, new File(pdfPath));
        } catch (ParseException e) {
            // The date field shows the error
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.cant_process_pdf, Toast.LENGTH_LONG).show();
        }
    }
}
