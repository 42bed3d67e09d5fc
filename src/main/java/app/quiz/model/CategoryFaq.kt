package app.quiz.model

/** The FAQ category node under the name the category binder uses. */
typealias CategoryFaq = CategoryNode
