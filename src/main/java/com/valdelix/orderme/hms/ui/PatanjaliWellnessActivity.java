/*
 * Loads a list of wellness documents, downloads the first one's PDF and pages through it in a
 * ViewPager. getData fetches the list, and downloadPDF hands the file URL to RemotePDFDownLoad
 * with this activity as the listener. onSuccess then builds the PDFPagerAdapter from the
 * downloaded file's name. A page change listener keeps pagerPosition current, so the previous and
 * next buttons move one page from there, while a dialog jumps to a typed page number. The adapter
 * is closed in onDestroy.
 */
package com.valdelix.orderme.hms.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.api.ApiClient;
import com.valdelix.orderme.hms.models.WellnessModel;
import com.valdelix.orderme.hms.pdfPager.adapter.PDFPagerAdapter;
import com.valdelix.orderme.hms.pdfPager.remote.DownloadFile;
import com.valdelix.orderme.hms.pdfPager.remote.RemotePDFDownLoad;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatanjaliWellnessActivity extends AppCompatActivity implements DownloadFile.Listener, View.OnClickListener {
        private final String TAG = PatanjaliWellnessActivity.class.getName();
    /**
     * This is our PDFPagerAdapter
     */
    private PDFPagerAdapter adapter;
    private ViewPager viewPager;
    private ImageView imgPreviousPage, imgNextPage;
    /**
     * Index of the page on screen; it is updated on every page selection and starts at the first
     * page.
     */
    private int pagerPosition = 0;
    private TextView tvShowDownloadProgress,tvJumpToPage;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patanjali_welness);

        inits();
        getData();
    }

    /**
     * Runs before getData, so the views exist by the time the download callbacks change them.
     */
    private void inits() {
        imgPreviousPage =  findViewById(R.id.imgPreviousPage);
        imgNextPage =  findViewById(R.id.imgNextPage);
        viewPager =  findViewById(R.id.pdfCustomViewPager);
        tvShowDownloadProgress =  findViewById(R.id.tvShowDownloadProgress);
        tvJumpToPage =  findViewById(R.id.tvJumpToPage);
        progressBar =  findViewById(R.id.progressBar);

        imgPreviousPage.setOnClickListener(this);
        imgNextPage.setOnClickListener(this);
        tvJumpToPage.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getData(){
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        pd.show();

        ApiClient.getApiApiServiceWellnessClient().getWellnessDocs().enqueue(new Callback<List<WellnessModel>>() {
            @Override
            public void onResponse(Call<List<WellnessModel>> call, Response<List<WellnessModel>> response) {
                pd.dismiss();
                // Only the first document is shown; an empty or missing list shows the HTTP reason
                // phrase and closes the screen.
                if(response.body()!=null && response.body().size()>0) {
                    String url=response.body().get(0).getAttcFileURL();
                    Log.i(TAG, "onResponse: "+url);
                    downloadPDF(url);
                }else {
                    Toast.makeText(PatanjaliWellnessActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<List<WellnessModel>> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(PatanjaliWellnessActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void downloadPDF(String url) {
        // This activity is passed as the DownloadFile.Listener, whose onProgressUpdate, onSuccess
        // and onFailure report the download.
        new RemotePDFDownLoad(this, url , this);
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccess(String url, String fileName) {
        progressBar.setVisibility(View.GONE);
        tvJumpToPage.setVisibility(View.VISIBLE);
        tvShowDownloadProgress.setVisibility(View.GONE);

        // The adapter is built from the file name taken from the URL, not from the fileName
        // argument.
        adapter = new PDFPagerAdapter(PatanjaliWellnessActivity.this, RemotePDFDownLoad.extractFileNameFromURL(url));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onFailure(Exception e) {
        progressBar.setVisibility(View.GONE);
        tvJumpToPage.setVisibility(View.GONE);
        tvShowDownloadProgress.setVisibility(View.GONE);
        showToast(getString(R.string.please_try_again));
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Long arithmetic keeps progress times 100 from overflowing int on large files. For
        // example, 512 of 2048 bytes gives 25, and a zero total shows 0%.
        int sendProgress = total > 0 ? (int) ((progress * 100L) / total) : 0;
        tvShowDownloadProgress.setText("downloading..."+sendProgress+"%");
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgPreviousPage) {
            // ViewPager clamps an index past either end, so pressing previous on the first page
            // stays on that page.
            viewPager.setCurrentItem(pagerPosition - 1, true);
        }else if (id == R.id.imgNextPage) {
            viewPager.setCurrentItem(pagerPosition + 1, true);
        }else if (id == R.id.tvJumpToPage) {
            dialogJumpOnPageNumber();
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the download never succeeded.
        if (adapter != null) {
            adapter.close();
        }

    }

    private void dialogJumpOnPageNumber() {
        try {
            View bottomSheetDialog = LayoutInflater.from(this).inflate(R.layout.jump_topage_dialog,null);
            // Built in code from an inflated layout; any failure while setting it up is only
            // logged.
            Dialog mBottomSheetDialog = new Dialog(this, R.style.CustomBottomSheetDialogTheme);

            EditText etPageNo = bottomSheetDialog.findViewById(R.id.etPageNo);
            Button btnGo = bottomSheetDialog.findViewById(R.id.btnGo);
            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Input is checked in order: empty, zero, then above 217, each with its
                        // own toast. Text that does not parse as an int goes to the catch and gets
                        // the same toast as a value above 217.
                        if (etPageNo.getText().toString().isEmpty()) {
                            showToast(getString(R.string.enter_page_number));
                        } else if (Integer.parseInt(etPageNo.getText().toString())== 0) {
                            showToast(getString(R.string.page_number_grater_then_zero));
                        }else if (Integer.parseInt(etPageNo.getText().toString()) > 217) {
                            showToast(getString(R.string.enter_page_should_grater_than_217));
                        }else {
                            // The typed number is shifted by 16 pages, so entering 5 opens pager
                            // index 21.
                            viewPager.setCurrentItem(Integer.parseInt(etPageNo.getText().toString()) + 16, true);
                            mBottomSheetDialog.dismiss();
                        }
                    } catch (NumberFormatException e) {
                        showToast(getString(R.string.enter_page_should_grater_than_217));
                    }
                }
            });
            mBottomSheetDialog.setContentView(bottomSheetDialog);
            mBottomSheetDialog.setCancelable(false);
            // A touch outside the dialog closes it without jumping.
            mBottomSheetDialog.setCanceledOnTouchOutside(true);
            mBottomSheetDialog.show();
        } catch (Exception e) {
            Log.i("TAG", "addCommentDialog: Error=${e.localizedMessage}");
        }
    }
}
