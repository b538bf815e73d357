// The game page's side of the bridge: window.bmh calls the app (gameBridge_core) with an event
// name, and the app answers through bmh.dispatchMessageFromNative(eventName, argumentsJson).
(function () {
    var core = window.gameBridge_core;
    var waiting = {};
    var next = 0;

    function call(method, args, callback) {
        var eventName = method + '_' + (++next);
        if (callback) {
            waiting[eventName] = callback;
        }
        core[method].apply(core, [eventName].concat(args));
        return eventName;
    }

    window.bmh = {
        dispatchMessageFromNative: function (eventName, argumentsJson) {
            var callback = waiting[eventName];
            if (callback) {
                delete waiting[eventName];
                callback.apply(null, JSON.parse(argumentsJson));
            }
        },
        submitScore: function (score, silent, callback) { call('submitScore', [score, !!silent], callback); },
        getHighScore: function (callback) { call('getHighScore', [], callback); },
        getUserGameData: function (callback) { call('getUserGameData', [], callback); },
        saveGameData: function (data) { core.saveGameData(data); },
        queryRank: function (rankType, callback) { call('queryRank', [rankType], callback); },
        showBanner: function (x, y, callback) { call('showBanner', [String(x), String(y)], callback); },
        hideBanner: function () { core.hideBanner(); },
        exit: function () { core.exit(); },
        roundStart: function (callback) { call('roundStart', [], callback); },
        reportPlay: function (adType, callback) { call('reportPlay', [adType], callback); },
        refresh: function () { core.refresh(); }
    };

    // The player's saved game data, put into the page's local storage before the game reads it.
    window.initLocalStorageServerData = function (data) {
        var saved = JSON.parse(data || '{}');
        for (var key in saved) {
            if (Object.prototype.hasOwnProperty.call(saved, key)) {
                localStorage.setItem(key, typeof saved[key] === 'string' ? saved[key] : JSON.stringify(saved[key]));
            }
        }
    };
})();
