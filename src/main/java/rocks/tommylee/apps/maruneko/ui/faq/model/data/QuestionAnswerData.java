package rocks.tommylee.apps.maruneko.ui.faq.model.data;

import com.squareup.moshi.Json;

/** One FAQ entry: its question (a) and answer (b). */
public final class QuestionAnswerData {
    @Json(name = "question")
    public String a;

    @Json(name = "answer")
    public String b;

    @Override
    public String toString() {
        return "QuestionAnswerData(question=" + a + ", answer=" + b + ")";
    }
}
