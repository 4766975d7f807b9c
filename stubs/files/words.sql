-- Stand-in for the app's backend, which cannot be had: source of the placeholder words database.
-- words.zip holds nahaie.sqlite built from this file and a README.txt:
--   sqlite3 nahaie.sqlite < words.sql, then zip nahaie.sqlite with a README.txt into words.zip
-- Only the tables and columns the app's queries name are made (book_grade is the grade id + 2).
CREATE TABLE books (book_id INTEGER PRIMARY KEY, book_name TEXT, book_img TEXT, book_grade INTEGER, book_type TEXT);
CREATE TABLE lessons (lesson_id INTEGER PRIMARY KEY, book_id INTEGER, lesson_name TEXT, is_a INTEGER);
CREATE TABLE words (word_id INTEGER PRIMARY KEY, book_id INTEGER, lesson_id INTEGER, word TEXT, meaning TEXT,
                    note TEXT, marked INTEGER DEFAULT 0, picture TEXT);
INSERT INTO books VALUES (1, 'لغات فارسی نهم', NULL, 9, 'words'), (2, 'لغات فارسی ۳', NULL, 12, 'words');
INSERT INTO lessons VALUES (1, 1, 'درس ۱', 0), (2, 2, 'درس ۱', 0), (3, 1, 'درس ۲', 0);
INSERT INTO words (book_id, lesson_id, word, meaning, note, picture) VALUES
  (1, 1, 'ستایش', 'ستودن، سپاس', NULL, NULL),
  (1, 1, 'نیایش', 'دعا، راز و نیاز', NULL, NULL),
  (1, 1, 'پرتو', 'روشنی', NULL, NULL),
  (1, 1, 'ژرف', 'عمیق', NULL, NULL),
  (1, 1, 'سترگ', 'بزرگ', NULL, NULL),
  (1, 1, 'فروغ', 'نور، فروزش', NULL, NULL),
  (2, 2, 'اقلیم', 'سرزمین، کشور', NULL, NULL),
  (2, 2, 'شاکر', 'سپاسگزار', NULL, NULL),
  (2, 2, 'منّت', 'سپاس، نیکویی', NULL, NULL),
  (2, 2, 'مستغرق', 'غرق‌شده', NULL, NULL),
  (2, 2, 'قربت', 'نزدیکی', NULL, NULL),
  (2, 2, 'عاکف', 'گوشه‌نشین', NULL, NULL),
  (1, 3, 'زهی', 'آفرین', NULL, NULL),
  (1, 3, 'غنا', 'بی‌نیازی', NULL, NULL),
  (1, 3, 'ایثار', 'از خود گذشتگی', NULL, NULL),
  (1, 3, 'طاق', 'یگانه', NULL, NULL),
  (1, 3, 'فراغ', 'آسودگی', NULL, NULL);
