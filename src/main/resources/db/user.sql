CREATE TABLE user_detail (id INTEGER PRIMARY KEY, dracoins INTEGER);
INSERT INTO user_detail (id, dracoins) VALUES (1, 100);

CREATE TABLE episode (category_id INTEGER PRIMARY KEY, name TEXT, levels TEXT, current_level INTEGER, stars TEXT, status TEXT);
INSERT INTO episode (category_id, name, levels, current_level, stars, status) VALUES
(1, 'Episode 1', '1-4', 1, '0,0,0,0', '1,0,0,0'),
(2, 'Episode 2', '5-8', 5, '0,0,0,0', '0,0,0,0'),
(3, 'Episode 3', '9-12', 9, '0,0,0,0', '0,0,0,0');

CREATE TABLE edubank (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, value TEXT);
