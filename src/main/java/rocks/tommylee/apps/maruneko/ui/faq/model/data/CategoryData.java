package rocks.tommylee.apps.maruneko.ui.faq.model.data;

import com.squareup.moshi.Json;
import java.util.List;

/** One FAQ category: its title (a), icon "1", "2" or "3" (b) and questions (c). */
public final class CategoryData {
    @Json(name = "category")
    public String a;

    @Json(name = "icon")
    public String b;

    @Json(name = "questions")
    public List<QuestionAnswerData> c;

    @Override
    public String toString() {
        return "CategoryData(category=" + a + ", icon=" + b + ", questions=" + c + ")";
    }
}
