CREATE TABLE categories (id INTEGER PRIMARY KEY, title TEXT NOT NULL);
CREATE TABLE contents (id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL, text TEXT NOT NULL, type INTEGER NOT NULL DEFAULT 0);
INSERT INTO categories (id, title) VALUES (1, 'Habits'), (2, 'Memory'), (3, 'Emotions'), (4, 'People');
INSERT INTO contents (category_id, text) VALUES
(1, 'A new habit sticks more easily when it is tied to something you already do every day.'),
(1, 'Small steps that are easy to repeat tend to last longer than big promises.'),
(1, 'Keeping a tempting thing out of sight makes it less likely that you reach for it.'),
(2, 'Explaining an idea to someone else is one of the surest ways to remember it.'),
(2, 'Short study sessions spread over several days beat one long session the night before.'),
(2, 'A good night of sleep helps the brain keep what it learned during the day.'),
(3, 'Putting a feeling into words often makes it feel a little less strong.'),
(3, 'A short walk outside can lift a low mood more than people expect.'),
(4, 'People tend to like those who ask them questions about themselves.'),
(4, 'A warm smile is read faster by others than almost any spoken word.'),
(4, 'We often think others notice our mistakes far more than they really do.');
