CREATE TABLE common_element (key TEXT, value TEXT);
INSERT INTO common_element (key, value) VALUES
('commonedubankicon', 'edubank.png'),
('commonevicon', 'ev.png'),
('commonautocompleteicon', 'autocomplete.png'),
('commonsinglewordicon', 'singleword.png'),
('commondracoinicon', 'dracoin.png'),
('commonplusicon', 'plus.png'),
('commonshowmore', 'showmore.png'),
('commontimericon', 'timer.png'),
('commonrateiticon', 'rateit.png'),
('commonhalveiticon', 'halveit.png'),
('commonpremiumclueicon', 'premiumclue.png'),
('backgroundcolor', 'blue.png'),
('backgroundcolor', 'green.png'),
('backgroundcolorRectangular', 'blue.png'),
('backgroundcolorRectangular', 'green.png');

CREATE TABLE standard_component (key TEXT, value TEXT);
INSERT INTO standard_component (key, value) VALUES
('gameplaylevelindicator', 'level_strip.png'),
('stickercongratulatory', 'sticker_great.png'),
('stickercongratulatory', 'sticker_superb.png'),
('stickerfailure', 'sticker_failed.png'),
('alertbgforhelp', 'alert_bg.png'),
('alertbtnforhelp', 'alert_button.png'),
('alertbgforrestore', 'alert_bg.png'),
('alertokbtnforrestore', 'alert_button.png'),
('alertbgforadfree', 'alert_bg.png'),
('alertblockadiconforadfree', 'alert_blockads.png'),
('alertcancelbtnforadfree', 'alert_button.png'),
('alertokbtnforadfree', 'alert_button.png');

CREATE TABLE event_sound (key TEXT, value TEXT);
INSERT INTO event_sound (key, value) VALUES
('countdown', 'countdown.wav'),
('triviaappear', 'trivia_appear.wav'),
('buttontap', 'button_tap.wav'),
('additiontoedubank', 'addition_edubank.wav'),
('edubankopen', 'edubank_open.wav'),
('puzzleplacedcorrect', 'placed_correct.wav'),
('puzzleplacedwrong', 'placed_wrong.wav'),
('puzzlepeicerotate', 'piece_rotate.wav'),
('puzzlepeicedrag', 'piece_drag.wav');

CREATE TABLE app_message (key TEXT, value TEXT);
INSERT INTO app_message (key, value) VALUES
('msgHelpMagnet', 'Drag the magnet onto a piece to put it in its place for %d dracoins.'),
('msgHelpAutoComplete', 'Autocomplete places every piece for you for %d dracoins.'),
('msgHelpSneakPeak', 'Sneak peek shows the whole picture behind the pieces for %d dracoins.'),
('msgHelpSneakPeakNotActive', 'Sneak peek is not active on this level. On other levels it shows the whole picture for %d dracoins.'),
('msgHelpRotateTiles', 'Pieces on this level are turned. Tap a piece to turn it a quarter; only an upright piece fits.'),
('msgHelpEvFacts', 'Tap the badge to collect a fact into your edubank.'),
('msgHelpInternalTrivia', 'Tap the brain and answer its trivia to have a piece placed for you.'),
('msgRateOnDracoinPurchase', 'Would you rate the game?'),
('msgFeatureRequiresInternet', 'This feature needs an internet connection.'),
('msgRestorePurchase', 'Your ad-free pack has been restored.'),
('msgAdsFree', 'Play without ads with the ad-free pack.'),
('eduFact', 'The first jigsaw puzzles were maps cut along the borders of countries.'),
('eduFact', 'Jigsaw puzzles are named after the fine saw once used to cut them.'),
('eduFact', 'Most puzzle pieces have four sides, each a tab, a blank or a straight edge.'),
('eduFact', 'Doing the border first is the most common way to start a puzzle.'),
('eduFact', 'Film frames are shown at 24 pictures a second.');

CREATE TABLE config (key TEXT, value TEXT);
INSERT INTO config (key, value) VALUES
('APP_NAME', 'Jigsaw##Puzzle'),
('LEVEL_GOAL', 'Place every piece before the time runs out.'),
('VIDEO_REWARD', '5');

CREATE TABLE refill (name TEXT, amount TEXT, value TEXT);
INSERT INTO refill (name, amount, value) VALUES
('Time Booster Low', '10', '30'),
('Time Booster Mid', '20', '60'),
('Time Booster High', '30', '90'),
('Make A Word', '10', '1'),
('Auto Complete', '30', '1'),
('Premium Hint', '20', '1'),
('Starter Pack', '$0.99', '100'),
('Mega Pack', '$2.99', '350'),
('Jumbo Pack', '$4.99', '650'),
('Grand Pack', '$9.99', '1500');
