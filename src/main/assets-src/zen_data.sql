-- The quotes database that ZenDB opens with createFromAsset("database/zen_data.db").
-- build/android.sh turns this text into target/assets/database/zen_data.db with sqlite3.
-- The schema is the one ZenDB_Impl creates and validates; user_version 2 is ZenDB's version.
-- The AFTER INSERT trigger fills quotes_fts as the quotes go in.
-- Author ids are those that the default collections (CollectionsRepository) list; an author's
-- image is its photo id, assets/authors/<image>.webp.
PRAGMA user_version = 2;
BEGIN;
CREATE TABLE IF NOT EXISTS `quotes` (`id` INTEGER NOT NULL, `authorId` INTEGER, `categoryId` INTEGER, `body` TEXT, `origin` TEXT, `author_name` TEXT, `category` TEXT, `tags` TEXT, `is_bookmark` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `compiled_by` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `body_content` ON `quotes` (`body`);
CREATE VIRTUAL TABLE IF NOT EXISTS `quotes_fts` USING FTS4(`authorId` INTEGER, `categoryId` INTEGER, `body` TEXT, `origin` TEXT, `author_name` TEXT, `category` TEXT, `tags` TEXT, `is_bookmark` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `compiled_by` TEXT, content=`quotes`);
CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_BEFORE_UPDATE BEFORE UPDATE ON `quotes` BEGIN DELETE FROM `quotes_fts` WHERE `docid`=OLD.`rowid`; END;
CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_BEFORE_DELETE BEFORE DELETE ON `quotes` BEGIN DELETE FROM `quotes_fts` WHERE `docid`=OLD.`rowid`; END;
CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_AFTER_UPDATE AFTER UPDATE ON `quotes` BEGIN INSERT INTO `quotes_fts`(`docid`, `authorId`, `categoryId`, `body`, `origin`, `author_name`, `category`, `tags`, `is_bookmark`, `viewed`, `compiled_by`) VALUES (NEW.`rowid`, NEW.`authorId`, NEW.`categoryId`, NEW.`body`, NEW.`origin`, NEW.`author_name`, NEW.`category`, NEW.`tags`, NEW.`is_bookmark`, NEW.`viewed`, NEW.`compiled_by`); END;
CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_quotes_fts_AFTER_INSERT AFTER INSERT ON `quotes` BEGIN INSERT INTO `quotes_fts`(`docid`, `authorId`, `categoryId`, `body`, `origin`, `author_name`, `category`, `tags`, `is_bookmark`, `viewed`, `compiled_by`) VALUES (NEW.`rowid`, NEW.`authorId`, NEW.`categoryId`, NEW.`body`, NEW.`origin`, NEW.`author_name`, NEW.`category`, NEW.`tags`, NEW.`is_bookmark`, NEW.`viewed`, NEW.`compiled_by`); END;
CREATE TABLE IF NOT EXISTS `authors` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `born` TEXT, `died` TEXT, `bio` TEXT, `image` TEXT, `occupation` TEXT, `image_credit` TEXT, `is_chosen` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, `timestamp` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS `cluster` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `iconId` INTEGER, `authorIds` TEXT, `isUserCreated` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `isChosen` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `is_seen` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `koans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT NOT NULL, `origin` TEXT, `comment` TEXT, `notes` TEXT, `is_bookmark` INTEGER NOT NULL, `is_seen` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '671ad583bbf29928c47520bd2d311ff0');

INSERT INTO authors (id, name, url, born, died, bio, image, occupation, image_credit, is_chosen) VALUES
(2, 'Ralph Waldo Emerson', 'https://en.wikipedia.org/wiki/Ralph_Waldo_Emerson', '1803', '1882', 'American essayist and poet.', '2', 'Essayist', '', 0),
(4, 'Miyamoto Musashi', 'https://en.wikipedia.org/wiki/Miyamoto_Musashi', '1584', '1645', 'Japanese swordsman and strategist, author of The Book of Five Rings.', '4', 'Swordsman', '', 0),
(6, 'Confucius', 'https://en.wikipedia.org/wiki/Confucius', '551 BC', '479 BC', 'Chinese teacher and philosopher.', '6', 'Teacher', '', 0),
(12, 'Buddha', 'https://en.wikipedia.org/wiki/Gautama_Buddha', '', '', 'Teacher in ancient India whose teaching founded Buddhism.', '12', 'Teacher', '', 0),
(14, 'Epictetus', 'https://en.wikipedia.org/wiki/Epictetus', '50', '135', 'Greek Stoic philosopher, born a slave.', '14', 'Philosopher', '', 0),
(16, 'Henry David Thoreau', 'https://en.wikipedia.org/wiki/Henry_David_Thoreau', '1817', '1862', 'American naturalist and essayist.', '16', 'Naturalist', '', 0),
(17, 'Benjamin Franklin', 'https://en.wikipedia.org/wiki/Benjamin_Franklin', '1706', '1790', 'American writer, scientist and statesman.', '17', 'Statesman', '', 0),
(25, 'Lao Tzu', 'https://en.wikipedia.org/wiki/Laozi', '', '', 'Ancient Chinese philosopher of the Tao Te Ching.', '25', 'Philosopher', '', 0),
(27, 'Seneca', 'https://en.wikipedia.org/wiki/Seneca_the_Younger', '4 BC', '65', 'Roman Stoic philosopher and statesman.', '27', 'Philosopher', '', 0),
(28, 'Marcus Aurelius', 'https://en.wikipedia.org/wiki/Marcus_Aurelius', '121', '180', 'Roman emperor and Stoic philosopher.', '28', 'Emperor', '', 0),
(51, 'Carl Jung', 'https://en.wikipedia.org/wiki/Carl_Jung', '1875', '1961', 'Swiss psychiatrist, founder of analytical psychology.', '51', 'Psychiatrist', '', 0),
(69, 'Sigmund Freud', 'https://en.wikipedia.org/wiki/Sigmund_Freud', '1856', '1939', 'Austrian neurologist, founder of psychoanalysis.', '69', 'Neurologist', '', 0);

INSERT INTO quotes (id, authorId, categoryId, body, origin, author_name, category, tags, is_bookmark, viewed, compiled_by) VALUES
(1, 28, 0, 'You have power over your mind, not outside events. Realize this, and you will find strength.', 'Meditations', 'Marcus Aurelius', '', 'mind,strength', 0, 0, ''),
(2, 28, 0, 'The happiness of your life depends upon the quality of your thoughts.', 'Meditations', 'Marcus Aurelius', '', 'happiness,mind', 0, 0, ''),
(3, 28, 0, 'Waste no more time arguing about what a good man should be. Be one.', 'Meditations', 'Marcus Aurelius', '', 'virtue,action', 0, 0, ''),
(4, 28, 0, 'Very little is needed to make a happy life.', 'Meditations', 'Marcus Aurelius', '', 'happiness,simplicity', 0, 0, ''),
(5, 28, 0, 'The best revenge is not to be like your enemy.', 'Meditations', 'Marcus Aurelius', '', 'virtue', 0, 0, ''),
(6, 27, 0, 'We suffer more often in imagination than in reality.', 'Letters from a Stoic', 'Seneca', '', 'fear,mind', 0, 0, ''),
(7, 27, 0, 'Luck is what happens when preparation meets opportunity.', '', 'Seneca', '', 'luck,action', 0, 0, ''),
(8, 27, 0, 'While we are postponing, life speeds by.', 'Letters from a Stoic', 'Seneca', '', 'time,action', 0, 0, ''),
(9, 27, 0, 'Difficulties strengthen the mind, as labor does the body.', '', 'Seneca', '', 'strength,mind', 0, 0, ''),
(10, 27, 0, 'It is not the man who has too little, but the man who craves more, that is poor.', 'Letters from a Stoic', 'Seneca', '', 'simplicity', 0, 0, ''),
(11, 14, 0, 'It is not what happens to you, but how you react to it that matters.', 'Enchiridion', 'Epictetus', '', 'mind,strength', 0, 0, ''),
(12, 14, 0, 'First say to yourself what you would be; and then do what you have to do.', 'Discourses', 'Epictetus', '', 'action', 0, 0, ''),
(13, 14, 0, 'Wealth consists not in having great possessions, but in having few wants.', '', 'Epictetus', '', 'simplicity', 0, 0, ''),
(14, 14, 0, 'No man is free who is not master of himself.', '', 'Epictetus', '', 'freedom,virtue', 0, 0, ''),
(15, 25, 0, 'A journey of a thousand miles begins with a single step.', 'Tao Te Ching', 'Lao Tzu', '', 'action,journey', 0, 0, ''),
(16, 25, 0, 'Nature does not hurry, yet everything is accomplished.', 'Tao Te Ching', 'Lao Tzu', '', 'nature,patience', 0, 0, ''),
(17, 25, 0, 'Knowing others is wisdom; knowing yourself is enlightenment.', 'Tao Te Ching', 'Lao Tzu', '', 'wisdom', 0, 0, ''),
(18, 25, 0, 'When I let go of what I am, I become what I might be.', 'Tao Te Ching', 'Lao Tzu', '', 'change', 0, 0, ''),
(19, 25, 0, 'Silence is a source of great strength.', '', 'Lao Tzu', '', 'silence,strength', 0, 0, ''),
(20, 6, 0, 'It does not matter how slowly you go as long as you do not stop.', 'Analects', 'Confucius', '', 'patience,journey', 0, 0, ''),
(21, 6, 0, 'Real knowledge is to know the extent of one''s ignorance.', 'Analects', 'Confucius', '', 'wisdom', 0, 0, ''),
(22, 6, 0, 'Everything has beauty, but not everyone sees it.', '', 'Confucius', '', 'beauty', 0, 0, ''),
(23, 6, 0, 'The man who moves a mountain begins by carrying away small stones.', '', 'Confucius', '', 'action,patience', 0, 0, ''),
(24, 2, 0, 'Adopt the pace of nature: her secret is patience.', '', 'Ralph Waldo Emerson', '', 'nature,patience', 0, 0, ''),
(25, 2, 0, 'What lies behind us and what lies before us are tiny matters compared to what lies within us.', '', 'Ralph Waldo Emerson', '', 'strength', 0, 0, ''),
(26, 2, 0, 'Nothing can bring you peace but yourself.', 'Self-Reliance', 'Ralph Waldo Emerson', '', 'peace', 0, 0, ''),
(27, 2, 0, 'To be yourself in a world that is constantly trying to make you something else is the greatest accomplishment.', '', 'Ralph Waldo Emerson', '', 'freedom', 0, 0, ''),
(28, 16, 0, 'Our life is frittered away by detail. Simplify, simplify.', 'Walden', 'Henry David Thoreau', '', 'simplicity', 0, 0, ''),
(29, 16, 0, 'Go confidently in the direction of your dreams. Live the life you have imagined.', 'Walden', 'Henry David Thoreau', '', 'action,dreams', 0, 0, ''),
(30, 16, 0, 'A man is rich in proportion to the number of things which he can afford to let alone.', 'Walden', 'Henry David Thoreau', '', 'simplicity', 0, 0, ''),
(31, 16, 0, 'It is not enough to be busy. The question is: what are we busy about?', '', 'Henry David Thoreau', '', 'time', 0, 0, ''),
(32, 17, 0, 'Lost time is never found again.', 'Poor Richard''s Almanack', 'Benjamin Franklin', '', 'time', 0, 0, ''),
(33, 17, 0, 'Well done is better than well said.', 'Poor Richard''s Almanack', 'Benjamin Franklin', '', 'action', 0, 0, ''),
(34, 17, 0, 'An investment in knowledge pays the best interest.', '', 'Benjamin Franklin', '', 'wisdom', 0, 0, ''),
(35, 17, 0, 'Energy and persistence conquer all things.', '', 'Benjamin Franklin', '', 'patience,strength', 0, 0, ''),
(36, 17, 0, 'Tell me and I forget. Teach me and I remember. Involve me and I learn.', '', 'Benjamin Franklin', '', 'wisdom', 0, 0, ''),
(37, 4, 0, 'Do nothing that is of no use.', 'The Book of Five Rings', 'Miyamoto Musashi', '', 'simplicity,action', 0, 0, ''),
(38, 4, 0, 'Perceive that which cannot be seen with the eye.', 'The Book of Five Rings', 'Miyamoto Musashi', '', 'wisdom,mind', 0, 0, ''),
(39, 4, 0, 'Think lightly of yourself and deeply of the world.', 'Dokkodo', 'Miyamoto Musashi', '', 'wisdom', 0, 0, ''),
(40, 12, 0, 'Hatred does not cease by hatred, but only by love; this is the eternal rule.', 'Dhammapada', 'Buddha', '', 'peace', 0, 0, ''),
(41, 12, 0, 'Better than a thousand hollow words is one word that brings peace.', 'Dhammapada', 'Buddha', '', 'peace,silence', 0, 0, ''),
(42, 12, 0, 'Three things cannot be long hidden: the sun, the moon, and the truth.', '', 'Buddha', '', 'wisdom', 0, 0, ''),
(43, 51, 0, 'Who looks outside, dreams; who looks inside, awakes.', '', 'Carl Jung', '', 'dreams,mind', 0, 0, ''),
(44, 51, 0, 'The meeting of two personalities is like the contact of two chemical substances: if there is any reaction, both are transformed.', '', 'Carl Jung', '', 'change', 0, 0, ''),
(45, 51, 0, 'Knowing your own darkness is the best method for dealing with the darknesses of other people.', '', 'Carl Jung', '', 'wisdom,mind', 0, 0, ''),
(46, 69, 0, 'The interpretation of dreams is the royal road to a knowledge of the unconscious activities of the mind.', 'The Interpretation of Dreams', 'Sigmund Freud', '', 'dreams,mind', 0, 0, ''),
(47, 69, 0, 'Being entirely honest with oneself is a good exercise.', '', 'Sigmund Freud', '', 'virtue', 0, 0, ''),
(48, 69, 0, 'Where id was, there ego shall be.', 'New Introductory Lectures on Psycho-Analysis', 'Sigmund Freud', '', 'mind,change', 0, 0, '');

INSERT INTO koans (id, title, content, origin, comment, notes, is_bookmark, is_seen) VALUES
(1, 'A Cup of Tea', 'A professor came to a master to ask about Zen. The master poured tea into his cup and kept pouring after it was full. "Like this cup, you are full of your own opinions. How can I show you Zen unless you first empty your cup?"', 'Zen Flesh, Zen Bones', '', '', 0, 0),
(2, 'Is That So?', 'Accused of fathering a child, the master said only, "Is that so?" and cared for it. When the truth came out and the child was taken back, he said only, "Is that so?"', 'Zen Flesh, Zen Bones', '', '', 0, 0),
(3, 'Muddy Road', 'Tanzan carried a girl across a muddy road. Hours later his companion complained that monks should not go near women. Tanzan said, "I left the girl there. Are you still carrying her?"', 'Zen Flesh, Zen Bones', '', '', 0, 0),
(4, 'The Sound of One Hand', 'Two hands clap and there is a sound. What is the sound of one hand?', 'Hakuin', '', '', 0, 0),
(5, 'Wash Your Bowl', 'A monk asked Joshu to teach him. Joshu asked, "Have you eaten your rice?" "Yes." "Then wash your bowl."', 'The Gateless Gate', '', '', 0, 0),
(6, 'Not the Wind, Not the Flag', 'Two monks argued whether the flag moved or the wind moved. The patriarch said, "Not the wind, not the flag: mind is moving."', 'The Gateless Gate', '', '', 0, 0);

INSERT INTO questions (id, question, is_seen) VALUES
(1, 'What would you do today if you knew no one would judge you?', 0),
(2, 'What are you holding on to that you could let go of?', 0),
(3, 'Who would you be without your story?', 0),
(4, 'What gives your life meaning?', 0),
(5, 'If today were your last day, would you do what you are about to do?', 0),
(6, 'What are you grateful for right now?', 0),
(7, 'What does a good life look like to you?', 0),
(8, 'What are you afraid of, and why?', 0);
COMMIT;
