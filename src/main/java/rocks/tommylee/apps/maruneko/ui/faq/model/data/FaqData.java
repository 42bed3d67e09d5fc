package rocks.tommylee.apps.maruneko.ui.faq.model.data;

import com.squareup.moshi.Json;
import java.util.List;

/** The content of faq.json: its categories (b). */
public final class FaqData {
    @Json(name = "categories")
    public List<CategoryData> b;

    @Override
    public String toString() {
        return "FaqData(categories=" + b + ")";
    }
}
