/*
 * Binds quiz topic rows, each showing its label, an icon and background chosen by that label, and
 * the percentage of its questions marked learned. The learned count comes from the Cauhoi table
 * through questionDao, and the query is chosen by the license type saved in PrefsManager. While
 * showAd is true, position 1 is bound as a native ad row instead. That row starts an AdLoader
 * whose NativeAdLoadedListener fills the row and whose AdLoadListener either reveals it or removes
 * that list entry and turns ads off. Clicks on topic rows reach itemClickListener with the row
 * position.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class QuizCategoryAdapter extends RecyclerView.Adapter {

    public TopicClickListener itemClickListener;
    /**
     * While showAd is true, the entry at index 1 only holds the ad slot; AdLoadListener removes it
     * when the ad fails.
     */
    List<LabeledValue> categories;
    private Context context;
    /**
     * Replaced in each onCreateViewHolder, so binding depends on a holder having been created
     * first.
     */
    private QuestionDao questionDao;
    /**
     * Set by the label switch and read by the count queries of the same bind.
     */
    private int questionType = 0;
    private int learnedCount = 0;
    private String licenseType = "";
    /**
     * Cleared only by AdLoadListener after a failed load, which lets position 1 bind as a topic
     * from then on.
     */
    boolean showAd = false;

    public QuizCategoryAdapter(Context context, List<LabeledValue> categories)
    {
        this.context = context;
        this.categories = categories;
        this.showAd = true;
    }

    @Override
    public final int getItemCount()
    {
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // Position 1 holds a native ad slot until the ad fails to load
        if(position == 1 && showAd) {
            // Both parts stay hidden until the load succeeds and AdLoadListener shows
            // contentLayout.
            categoryViewHolder.contentLayout.setVisibility(View.GONE);

            categoryViewHolder.adLayout.setVisibility(View.GONE);

                // A new AdLoader and request are built on every bind of position 1, so rebinding
                // that row loads another ad.
                String adUnitId = "ca-app-pub-0000000000000000/0000000000";
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adUnitId);
                adLoaderBuilder.forUnifiedNativeAd(new NativeAdLoadedListener(this, categoryViewHolder, context));

                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Ad videos start muted.
                videoOptionsBuilder.setStartMuted(true);
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
                nativeAdOptionsBuilder.setVideoOptions(videoOptions);

                adLoaderBuilder.withNativeAdOptions(nativeAdOptionsBuilder.build());

                adLoaderBuilder.withAdListener(new AdLoadListener(this, categoryViewHolder)).build().loadAd(new AdRequest.Builder().build());
            // Returning here skips topic binding, so the entry at index 1 is never shown as a
            // topic while showAd is true.
            return;
        }

        categoryViewHolder.contentLayout.setVisibility(View.GONE);
        categoryViewHolder.adLayout.setVisibility(View.VISIBLE);

        LabeledValue category = categories.get(position);
        categoryViewHolder.titleText.setText(category.label);

        // Each known label sets questionType to a value from 43 to 49 and picks a background
        // shape, and its icon drawable is looked up by name; a label not listed here keeps the
        // previous questionType.
        switch (category.label) {
            case "Khái niệm và quy tắc":
                questionType = 43;
                categoryViewHolder.backgroundView.setBackgroundResource(R.drawable.bg_shape_1);
                Glide.with(context)
                       .load(getImageResId("khainiem"))
                       .into(categoryViewHolder.iconView);
                break;
            case "Nghiệp vụ vận tải":
                questionType = 44;
                categoryViewHolder.backgroundView.setBackgroundResource(R.drawable.bg_shape_2);
                Glide.with(context)
                        .load(getImageResId("vantai"))
                        .into(categoryViewHolder.iconView);
                break;
            case "Văn hóa và đạo đức lái xe":
                questionType = 45;
                categoryViewHolder.backgroundView.setBackgroundResource(R.drawable.bg_shape_1);
                Glide.with(context)
                        .load(getImageResId("vanhoa"))
                        .into(categoryViewHolder.iconView);
                break;
            case "Kỹ thuật lái xe":
                categoryViewHolder.backgroundView.setBackgroundResource(R.drawable.bg_shape_3);
                questionType = 46;
                Glide.with(context)
                        .load(getImageResId("kythuatlaixe"))
                        .into(categoryViewHolder.iconView);
                break;
            case "Cấu tạo sửa chữa":
                questionType = 47;
                categoryViewHolder.backgroundView.setBackgroundResource(R.drawable.bg_shape_4);
                Glide.with(context)
                        .load(getImageResId("suachua"))
                        .into(categoryViewHolder.iconView);
                break;
            case "Hệ thống biển báo":
                questionType = 48;
                categoryViewHolder.backgroundView.setBackgroundResource(R.drawable.bg_shape_3);
                Glide.with(context)
                        .load(getImageResId("bienbao"))
                        .into(categoryViewHolder.iconView);
                break;
            case "Sa hình":
                questionType = 49;
                categoryViewHolder.backgroundView.setBackgroundResource(R.drawable.bg_shape_4);
                Glide.with(context)
                        .load(getImageResId("sahinh"))
                        .into(categoryViewHolder.iconView);
                break;
        }

        // The saved key_loaibang value picks the count: A1 counts only rows with include_A1=1, A2,
        // A3/A4 and B1 use QuestionDao helpers, and B2 to F count every learned row of the type.
        // Any other value leaves learnedCount unchanged.
        licenseType = PrefsManager.getInstance().get("key_loaibang", String.class);

        switch (licenseType) {
            case "A1": {
                String countQuery = "Select count(is_learned) AS TotalLearned from Cauhoi where is_learned=1 AND question_type=" + questionType + " AND include_A1=1";
                Cursor cursor = this.questionDao.database.rawQuery(countQuery, null);
                int count = 0;
                // A count query yields a single row, so the loop reads it once, and an empty
                // cursor would leave count at 0.
                if(cursor.moveToFirst()) {
                    do {
                        count = cursor.getInt(cursor.getColumnIndex("TotalLearned"));
                    } while(cursor.moveToNext());
                }
                cursor.close();
                learnedCount = count;
            }
            break;
            case "A2": {
                int count = this.questionDao.countA2Learned(questionType);
                learnedCount = count;
            }
            break;
            case "A3":
            case "A4": {
                int count = this.questionDao.countA3A4Learned(questionType);
                learnedCount = count;
            }
            break;
            case "B1": {
                int count = this.questionDao.countB1Learned(questionType);
                learnedCount = count;
            }
            break;
            case "B2":
            case "C":
            case "D":
            case "E":
            case "F": {
                String countQuery = "Select count(*) from Cauhoi where is_learned=1 AND question_type=" + questionType;
                Cursor cursor = this.questionDao.database.rawQuery(countQuery, null);
                // count(*) always returns one row, so moveToFirst needs no check here.
                cursor.moveToFirst();
                int count = cursor.getInt(0);
                cursor.close();
                learnedCount = count;
            }
            break;
        }

        // Integer arithmetic runs before the float conversion: 7 learned of 30 gives 700 / 30 =
        // 23, shown as "23%". A category.count of 0 throws ArithmeticException.
        float percentage = learnedCount * 100 / category.count;
        categoryViewHolder.percentText.setText(String.format("%.0f", percentage) + "%");
        categoryViewHolder.progressBar.setProgress(percentage);
        categoryViewHolder.container.setOnClickListener(new CategoryClickListener(this, categoryViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_topic, viewGroup, false);
        // Each created holder makes a new QuestionDao, and binds use the most recent one.
        this.questionDao = new QuestionDao(context);
        return new CategoryViewHolder(this, itemView);
    }

    private int getImageResId(String imageName) {
        // Looks up a drawable by name in this app's package; it returns 0 when no drawable has
        // that name.
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }
}
