"""Market data of the stand-in server: quotes, charts, search, home content, watch lists and the
streaming WebSocket, all computed from the instrument table of the state file.

server.py imports this module, which registers its routes in server.py's route table. The state
is the loaded data.json plus what changes in memory until the server stops:

- "products": product id "EXCHANGE:CODE" -> name, nameBig5, nameGb, ccy, price (the last price),
  type (EQTY or ETF), lotSize, prevClose, spreadTable (a key of "spreadTables"), day (today's open,
  high, low, volume, turnover, transactions) and history (daily [open, high, low, close, volume],
  oldest first, the last row being the previous trading day, whose close is prevClose).
- "spreadTables": id -> [{from, step}]: a price p takes the step of the last row with from <= p.
- "marketData": company (the app's EtNet company code), package (answered by VerifyUser),
  quoteEntitlement (real-time snapshot quotes per session), delayMinutes (delayed charts).
- "watchLists": client id -> {lastUpdated, lists [{id, name, products}]}; a client with none
  gets the system parameters' defaultWatchLists until it saves its own.
- "content": home display sets, banners, news, summaries, stock picks, IPOs and dividend
  announcements; dates there are offsets from today so the answers stay current.

The app's hosts answered here (each redirected to this server by a base-URL setting):
https://app02.etnet.com.hk and https://content3.etnet.com.hk (quotes, charts), the hub host
https://signalr.example (/v1/...), the REST API https://api.example (/RestAPI/Service/v1/...) and
the stream wss://wscontent.etnet.com.hk:443/wss (plain ws://127.0.0.1:<port>/wss here).

For the order module: set_last_price(pid, price, qty=0) records a trade (or a move) and pushes the
product to its stream subscribers; add_price_listener(fn) gets fn(pid, price) on each change of a
last price; notify_product(pid) pushes the product again (e.g. its order queue changed).
"""

import base64
import hashlib
import json
import math
import queue
import secrets
import struct
import threading
import uuid
from datetime import date, datetime, time, timedelta, timezone
from decimal import ROUND_HALF_UP, Decimal
from urllib.parse import unquote, urlsplit

import signin  # signed_in_account; also server.py's module, whichever name it runs under
_server = signin._server
route, HttpError = _server.route, _server.HttpError

HKT = timezone(timedelta(hours=8))
V1 = "/RestAPI/Service/v1"
LANGUAGES = ("eng", "big5", "gb")
EXCHANGES = ("HKEX", "SSE", "SZSE", "US", "TWSE", "PRELIST")
SESSIONS = ((time(9, 30), time(12, 0)), (time(13, 0), time(16, 0)))  # HKEX continuous trading
SESSION_MINUTES = 330
DEPTH_LEVELS = 10
CHART_PERIODS = {"1min": 1, "5min": 5, "15min": 15, "30min": 30, "60min": 60,
                 "day": "day", "week": "week", "month": "month"}
ASSET_PERIODS = ("3M", "6M", "1Y", "YTD")
MAX_WATCH_LISTS, MAX_WATCH_LIST_PRODUCTS, MAX_WATCH_LIST_NAME = 20, 50, 30

# The stream's field names (the app's StreamDataResponse.Field, matched by exact name).
STREAM_FIELDS = (
    "code tcname scname engname open high low last prevclose turnover volume change changepct "
    "bid bidQty ask askQty orderqueue noOfTransaction vwap lotsize currency spread high52w low52w "
    "peratio yield capitalization shortSell shortSellDate premium gearingratio iv execriseprice "
    "callprice expiredate upperStrikePrice lowerStrikePrice strikeDistanceRate potentialReturn "
    "isSuspend vcmTrigger vcmIndicator ReferencePrice UpperPrice LowerPrice orderImbDir orderImbQty "
    "casIndicator casStatus posReferencePrice buyUpperPrice sellLowerPrice posUpperPrice "
    "posLowerPrice posIndicator posStatus").split()


def _lock():
    return _server.STATE_LOCK


def _state():
    return _server.Handler.state


def _now():
    return datetime.now(HKT)


def _iso(moment, timespec="seconds"):
    return moment.isoformat(timespec=timespec)


def _num(value):
    """A number as short text: 381.4 -> "381.4", 2.0 -> "2", 1234567 -> "1234567"."""
    if isinstance(value, int) or (isinstance(value, Decimal) and value == value.to_integral_value()):
        return str(int(value))
    text = f"{float(value):.6f}".rstrip("0").rstrip(".")
    return "0" if text in ("", "-0") else text


def _lang(req):
    language = (req.headers.get("Accept-Language") or "").strip().lower()
    return language if language in LANGUAGES else "eng"


def _text(value, lang):
    """A data.json text: a plain string, or {"eng", "big5", "gb"}."""
    if isinstance(value, dict):
        return value.get(lang) or value.get("eng") or ""
    return value or ""


def _body(req):
    if not req.body:
        raise HttpError(400, "The request body is empty.")
    try:
        return json.loads(req.body)
    except ValueError:
        raise HttpError(400, "The request body is not valid JSON.")


# ---- instrument table ----

def normalize_pid(text, default_exchange="HKEX"):
    """'HKEX:700', 'HKEX:00700', 'HKEX00700', '700', '0700' -> 'HKEX:00700'; None for an empty code."""
    text = unquote(text or "").strip()
    exchange, sep, code = text.rpartition(":")
    exchange = exchange.strip().upper() if sep else default_exchange
    code = code.strip().upper()
    if not sep and code.startswith("HKEX") and code[4:].isdigit():  # joined: 'HKEX00700'
        code = code[4:]
    if not code:
        return None
    if exchange == "HKEX" and code.isdigit():
        code = code.lstrip("0").zfill(5)
    return f"{exchange}:{code}"


def product(state, pid):
    """The instrument of a product id (any spelling normalize_pid takes), or None."""
    pid = normalize_pid(pid) if pid else None
    return state["products"].get(pid) if pid else None


def _code(pid):
    return pid.split(":", 1)[1]


def stream_code(pid):
    """The code the stream and the quote feed use: HKEX:00700 -> "700"."""
    code = _code(pid)
    return str(int(code)) if code.isdigit() else code


def _table(state, pid):
    rows = state["spreadTables"][state["products"][pid]["spreadTable"]]
    return sorted((Decimal(str(r["from"])), Decimal(str(r["step"]))) for r in rows)


def tick_size(state, pid, price, downward=False):
    """The spread step at a price: upward from it, or (downward) below it, as at a band's edge
    the step below is the lower band's (10.00 -> 10.02 up, 9.99 down)."""
    price = Decimal(str(price))
    table = _table(state, pid)
    step = table[0][1]
    for start, band_step in table:
        if price > start or (price == start and not downward):
            step = band_step
    return step


def on_tick(state, pid, price):
    """True when the price is a multiple of its band's step."""
    price = Decimal(str(price))
    return price % tick_size(state, pid, price) == 0


def round_to_tick(state, pid, price):
    price = Decimal(str(round(float(price), 6)))
    step = tick_size(state, pid, price)
    return float((price / step).quantize(Decimal(1), ROUND_HALF_UP) * step)


def _decimals(step):
    return max(2, -Decimal(step).normalize().as_tuple().exponent)


def _sub_type(state, pid):
    code = _code(pid)
    if not code.isdigit():
        return ""
    for kind, ranges in state.get("productSubTypes", {}).items():
        if any(lo <= int(code) <= hi for lo, hi in ranges):
            return kind
    return ""


def _resting(state, pid):
    """Outstanding (BKS) orders of the stand-in's trade books for a product: (side, price, qty)."""
    for book in state.get("tradeBooks", {}).values():
        executed = {}
        for t in book["trades"]:
            executed[t["orderNo"]] = executed.get(t["orderNo"], 0) + t["qty"]
        for o in book["orders"]:
            if o["product"] == pid and o["status"] == "BKS":
                remaining = o["qty"] - executed.get(o["orderNo"], 0)
                if remaining > 0:
                    yield o["side"], Decimal(str(o["price"])), remaining


def quote(state, pid):
    """Everything the quote answers carry, computed from the instrument and the trade books:
    last price, change from the previous close, bid/ask one spread step around the last price,
    ten levels of depth each side (a fixed pattern of board lots plus the stand-in's outstanding
    orders at those prices), VWAP, 52-week (history) and 1-month ranges, moving averages."""
    p = state["products"][pid]
    day = p["day"]
    last = Decimal(str(p["price"]))
    prev = Decimal(str(p["prevClose"]))
    change = last - prev
    lot = p["lotSize"]
    code = _code(pid)
    seed = int(code) if code.isdigit() else sum(map(ord, code))

    resting = list(_resting(state, pid))
    asks, bids = [], []
    price = last
    for i in range(DEPTH_LEVELS):
        price += tick_size(state, pid, price)
        mine = [q for side, at, q in resting if side == "S" and at == price]
        asks.append((price, lot * (2 + (seed * 7 + i * 13) % 9) + sum(mine), 1 + (seed + i * 5) % 4 + len(mine)))
    price = last
    for i in range(DEPTH_LEVELS):
        step = tick_size(state, pid, price, downward=True)
        if price - step <= 0:
            break
        price -= step
        mine = [q for side, at, q in resting if side == "B" and at == price]
        bids.append((price, lot * (3 + (seed * 5 + i * 11) % 8) + sum(mine), 1 + (seed + i * 3) % 5 + len(mine)))

    history = p["history"]
    closes = [r[3] for r in history] + [float(last)]
    month = history[-21:]
    volume = day["volume"]
    return {
        "pid": pid, "product": p, "last": last, "prevClose": prev, "change": change,
        "changePct": (change / prev * 100) if prev else Decimal(0),
        "open": day["open"], "high": day["high"], "low": day["low"],
        "volume": volume, "turnover": day["turnover"], "transactions": day.get("transactions", 0),
        "vwap": day["turnover"] / volume if volume else float(last),
        "asks": asks, "bids": bids,
        "ask": asks[0][0] if asks else last, "bid": bids[0][0] if bids else last,
        "step": tick_size(state, pid, last),
        "high52w": max([r[1] for r in history] + [day["high"]]),
        "low52w": min([r[2] for r in history] + [day["low"]]),
        "high1m": max([r[1] for r in month] + [day["high"]]),
        "low1m": min([r[2] for r in month] + [day["low"]]),
        "sma": {n: sum(closes[-n:]) / n for n in (10, 20, 50, 250) if len(closes) >= n},
        "lastVolume": day.get("lastVolume", lot),
    }


def _names(p):
    return {"eng": p["name"], "big5": p["nameBig5"], "gb": p["nameGb"]}


def _order_queue(q):
    """The stream's orderqueue: "shares|orders" per level, the asks then the bids, '#' between."""
    return "#".join(f"{shares}|{orders}" for _, shares, orders in q["asks"] + q["bids"])


def stream_values(state, pid):
    """Field name -> text, for the stream rows. Fields this stand-in has no value for are ""."""
    q = quote(state, pid)
    p = q["product"]

    def clean(text):
        return text.replace(",", " ").replace("\n", " ")

    values = {
        "engname": clean(p["name"]), "tcname": clean(p["nameBig5"]), "scname": clean(p["nameGb"]),
        "open": _num(q["open"]), "high": _num(q["high"]), "low": _num(q["low"]),
        "last": _num(q["last"]), "prevclose": _num(q["prevClose"]),
        "turnover": _num(round(q["turnover"])), "volume": _num(q["volume"]),
        "change": _num(q["change"]), "changepct": _num(round(q["changePct"], 2)),
        "bid": _num(q["bid"]), "bidQty": _num(q["bids"][0][1]) if q["bids"] else "0",
        "ask": _num(q["ask"]), "askQty": _num(q["asks"][0][1]) if q["asks"] else "0",
        "orderqueue": _order_queue(q), "noOfTransaction": _num(q["transactions"]),
        "vwap": _num(round(q["vwap"], 3)), "lotsize": _num(p["lotSize"]), "currency": p["ccy"],
        "spread": _num(q["step"]), "high52w": _num(q["high52w"]), "low52w": _num(q["low52w"]),
        "isSuspend": "0",
    }
    return values


def _common_class(state, pid, now):
    """One instrument as the quote feed's snap.equityDomain.commonClass."""
    q = quote(state, pid)
    p = q["product"]
    asks, bids = q["asks"], q["bids"]
    common = {
        "instID": {"code": stream_code(pid),
                   "name": {"en": p["name"], "zh-CN": p["nameGb"], "zh-TW": p["nameBig5"]},
                   "marketcode": pid.split(":", 1)[0], "isSuspend": "0",
                   "spreadType": p["spreadTable"], "type": p["type"]},
        "dateDT": _iso(now),
        "ccy": p["ccy"],
        "ask": float(q["ask"]), "bid": float(q["bid"]),
        "askSpread": float(tick_size(state, pid, q["ask"])),
        "bidSpread": float(tick_size(state, pid, q["bid"], downward=True)),
        "VWAP": round(q["vwap"], 3),
        "trade": {
            "nominal": float(q["last"]), "prevClose": float(q["prevClose"]),
            "open": q["open"], "high": q["high"], "low": q["low"],
            "change": float(q["change"]), "changepct": round(float(q["changePct"]), 2),
            "volume": q["volume"], "turnover": float(q["turnover"]),
            "lotSize": p["lotSize"], "noOfTransaction": q["transactions"],
            "high52w": q["high52w"], "low52w": q["low52w"], "high1m": q["high1m"], "low1m": q["low1m"],
            "askshare1": asks[0][1] if asks else 0, "bidshare1": bids[0][1] if bids else 0,
            "askorder1": asks[0][2] if asks else 0, "bidorder1": bids[0][2] if bids else 0,
            "askOrds": [a[1] for a in asks], "askOrdq": [a[2] for a in asks],
            "bidOrds": [b[1] for b in bids], "bidOrdq": [b[2] for b in bids],
            "lastTradeDateStr": _session_day(now).isoformat(),
            "currencyFinStmt": p["ccy"],
        },
    }
    for n, value in q["sma"].items():
        common[f"sma{n}"] = round(value, 3)
    return common


# ---- trading day and charts ----

def _session_day(now):
    """Today on a weekday from 09:00, else the weekday before."""
    day = now.date()
    if day.weekday() >= 5 or now.time() < time(9, 0):
        day -= timedelta(days=1)
        while day.weekday() >= 5:
            day -= timedelta(days=1)
    return day


def _elapsed_minutes(now, day):
    if day < now.date():
        return SESSION_MINUTES
    t = now.hour * 60 + now.minute
    return sum(max(0, min(t, end.hour * 60 + end.minute) - (start.hour * 60 + start.minute))
               for start, end in SESSIONS)


def _minute_start(day, k):
    """Start of the k-th trading minute (from 0) of a day."""
    (start1, end1), (start2, _) = SESSIONS
    morning = (end1.hour * 60 + end1.minute) - (start1.hour * 60 + start1.minute)
    start, k = (start1, k) if k < morning else (start2, k - morning)
    return datetime.combine(day, start, HKT) + timedelta(minutes=k)


def _previous_weekdays(day, n):
    days = []
    while len(days) < n:
        day -= timedelta(days=1)
        if day.weekday() < 5:
            days.append(day)
    return days[::-1]


def _daily_rows(state, pid, now):
    """The history dated on the weekdays before the session day, then today's row."""
    q = quote(state, pid)
    history = q["product"]["history"]
    day = _session_day(now)
    rows = []
    for when, (o, h, l, c, v) in zip(_previous_weekdays(day, len(history)), history):
        rows.append({"time": datetime.combine(when, time(0), HKT), "open": o, "high": h, "low": l,
                     "close": c, "volume": v, "turnover": v * (h + l + c) / 3})
    rows.append({"time": datetime.combine(day, time(0), HKT), "open": q["open"], "high": q["high"],
                 "low": q["low"], "close": float(q["last"]), "volume": q["volume"],
                 "turnover": float(q["turnover"])})
    return rows


def _group_rows(rows, key):
    grouped = {}
    for row in rows:
        grouped.setdefault(key(row["time"].date()), []).append(row)
    return [{"time": g[0]["time"], "open": g[0]["open"], "high": max(r["high"] for r in g),
             "low": min(r["low"] for r in g), "close": g[-1]["close"],
             "volume": sum(r["volume"] for r in g), "turnover": sum(r["turnover"] for r in g)}
            for g in grouped.values()]


def _intraday_rows(state, pid, now, minutes_per_bar, delay_minutes=0):
    """Today's bars so far: a price path from the open through the day's low and high (or high
    and low when falling) to the last price, over the trading minutes elapsed; the day's volume
    spread over the minutes, heavier at the open and the close. Deterministic."""
    q = quote(state, pid)
    day = _session_day(now)
    minutes = max(1, _elapsed_minutes(now, day))
    o, h, l, c = q["open"], q["high"], q["low"], float(q["last"])
    turns = [(0.0, o), (0.3, l), (0.65, h), (1.0, c)] if c >= o else [(0.0, o), (0.3, h), (0.65, l), (1.0, c)]
    seed = sum(map(ord, pid))

    def path(i):
        f = i / minutes
        for (f0, p0), (f1, p1) in zip(turns, turns[1:]):
            if f <= f1:
                base = p0 + (p1 - p0) * ((f - f0) / (f1 - f0) if f1 > f0 else 1)
                break
        wiggle = (h - l) * 0.08 * math.sin(i * 0.9 + seed) * math.sin(i * 0.13)
        return round_to_tick(state, pid, min(h, max(l, base + wiggle)))

    prices = [path(i) for i in range(minutes + 1)]
    prices[0], prices[-1] = o, c
    weights = [1 + 2 * (abs((i + 0.5) / SESSION_MINUTES - 0.5) * 2) ** 2 for i in range(minutes)]
    volume_per_weight = q["volume"] / sum(weights)

    rows = []
    for start in range(0, minutes, minutes_per_bar):
        end = min(start + minutes_per_bar, minutes)
        segment = prices[start:end + 1]
        volume = int(sum(weights[start:end]) * volume_per_weight)
        high, low, close = max(segment), min(segment), segment[-1]
        rows.append({"time": _minute_start(day, start), "open": segment[0], "high": high, "low": low,
                     "close": close, "volume": volume, "turnover": volume * (high + low + close) / 3})
    if rows:
        rows[-1]["volume"] += q["volume"] - sum(r["volume"] for r in rows)
    if delay_minutes:
        cutoff = now - timedelta(minutes=delay_minutes)
        rows = [r for r in rows if r["time"] + timedelta(minutes=minutes_per_bar) <= cutoff] or rows[:1]
    return rows


def _chart_rows(rows):
    closes = [r["close"] for r in rows]
    out = []
    for i, r in enumerate(rows):
        row = {"DATETIME": _iso(r["time"]), "OPEN": r["open"], "HIGH": r["high"], "LOW": r["low"],
               "CLOSE": r["close"], "VOLUME": int(r["volume"]), "TURNOVER": round(r["turnover"], 2),
               "VWAP": round(r["turnover"] / r["volume"], 3) if r["volume"] else r["close"]}
        for n in (10, 20, 50, 100):
            if i + 1 >= n:
                row[f"SMA{n}"] = round(sum(closes[i + 1 - n:i + 1]) / n, 4)
        if i + 1 >= 20:
            window = closes[i - 19:i + 1]
            mean = sum(window) / 20
            row["STDDEV"] = round(math.sqrt(sum((x - mean) ** 2 for x in window) / 20), 4)
        out.append(row)
    return out


# ---- market-data sessions (VerifyUser) ----

_md_sessions = {}   # sessionId -> {token, package, remaining}
_md_tokens = {}     # stream token -> sessionId


def _md_session(value):
    """The VerifyUser session of a sessionId (or its token), or None."""
    if not value:
        return None
    session = _md_sessions.get(value)
    if session is None and value in _md_tokens:
        session = _md_sessions.get(_md_tokens[value])
    return session


def _error(code, reason):
    return {"errCode": code, "errReason": reason}


@route("GET", r"/etnetProduct/User/VerifyUser")
def verify_user(req):
    """The app's token is its AES-encrypted query (user id, timestamp, package, quota, channel,
    ...). The stand-in does not have the app's key and cannot decrypt it, so ANY non-empty token
    is accepted; the package answered is marketData.package of the state file. A new session
    (sessionId for the quote feed, token for the stream) is opened on each call."""
    md = req.state["marketData"]
    now = _now()
    header = {"dateDT": _iso(now)}
    company, token = req.query.get("company", ""), req.query.get("token", "")
    if company != md["company"]:
        return {"error": _error("401", f"Unknown company '{company}'."), "header": header}
    if not token:
        return {"error": _error("400", "Missing token."), "header": header}
    with _lock():
        session_id, stream_token = secrets.token_hex(16), secrets.token_hex(16)
        _md_sessions[session_id] = {"token": stream_token, "package": md["package"],
                                    "remaining": md.get("quoteEntitlement", 500)}
        _md_tokens[stream_token] = session_id
    return {"error": _error("200", ""), "header": header, "productid": "FEEDAPP",
            "sessionId": session_id, "token": stream_token, "package": md["package"], "china": "N"}


def _codes(text):
    """The pids of a comma-separated code list, known ones only ("0", the app's filler, drops)."""
    pids = []
    for code in (text or "").split(","):
        pid = normalize_pid(code)
        if pid and pid not in pids and pid in _state()["products"]:
            pids.append(pid)
    return pids


def _snap(state, pids, multi, realtime, level, now, quote_count=None):
    first = state["products"][pids[0]] if pids else None
    snap = {"class": "realtime" if realtime else "delayed", "level": level,
            "type": "multi" if multi else (first["type"] if first else "")}
    if quote_count is not None:
        snap["quotecount"] = quote_count
    if multi:
        snap["equityDomain"] = [{"commonClass": _common_class(state, pid, now)} for pid in pids]
    elif pids:
        snap["equityDomain"] = {"commonClass": _common_class(state, pids[0], now)}
    else:
        snap["equityDomain"] = {"commonClass": {"error": _error("404", "No such code.")}}
    return snap


@route("GET", r"/etnetProduct/Feed/Quote")
def feed_quote(req):
    """Signed-in quotes. One code answers a single quote (equityDomain an object); a
    comma-separated list (the app appends ",0" to a lone code for a multi-quote) answers a list.
    The sessionId must be a VerifyUser session (its sessionId or token), else the snap's error
    is 401. "dl" (delayed) in groupId or level, or a spent entitlement, answers class
    "delayed"; quoteMeter=Y counts a single quote against the session's entitlement."""
    now = _now()
    text = req.query.get("code", "")
    multi = "," in text
    level = req.query.get("level", "1")
    level = level if level.isdigit() else "1"
    with _lock():
        state = req.state
        session = _md_session(req.query.get("sessionId"))
        if session is None:
            snap = {"class": "delayed", "level": level, "type": "",
                    "equityDomain": [] if multi else {"commonClass": {"error": _error("401", "Invalid session.")}}}
            return {"header": {"dateDT": _iso(now)}, "sessionId": "", "snap": snap,
                    "error": _error("401", "Invalid session.")}
        pids = _codes(text)
        realtime = "dl" not in (req.query.get("groupId"), req.query.get("level")) and session["remaining"] > 0
        if realtime and not multi and pids and req.query.get("quoteMeter") == "Y":
            session["remaining"] -= 1
        count = {"entitlement": state["marketData"].get("quoteEntitlement", 500), "remaining": session["remaining"]}
        return {"header": {"dateDT": _iso(now)}, "sessionId": req.query.get("sessionId"),
                "snap": _snap(state, pids, multi, realtime, level, now, count)}


@route("GET", r"/content/cpymobile/api/json/quote\.php")
def guest_quote(req):
    """A guest's quote of one code (the first of a list): class "delayed", no session."""
    now = _now()
    with _lock():
        pids = _codes(req.query.get("code", ""))[:1]
        return {"header": {"dateDT": _iso(now)}, "sessionId": "",
                "snap": _snap(req.state, pids, False, False, "1", now)}


@route("GET", r"/content/cpymobile/api/json/multi_quote\.php")
def guest_multi_quote(req):
    """A guest's quotes of a comma-separated code list, always as a list; unknown codes are left out."""
    now = _now()
    with _lock():
        pids = _codes(req.query.get("code", ""))
        return {"header": {"dateDT": _iso(now)}, "sessionId": "",
                "snap": _snap(req.state, pids, True, False, "1", now)}


@route("GET", r"/content/cpymobile/api/json/quote_chart_data\.php")
def chart_data(req):
    """OHLC rows for periodType 1min|5min|15min|30min|60min (today's session so far), day (the
    history and today), week or month (those grouped). class=realtime needs a VerifyUser session;
    otherwise, or for class=delayed, the intraday bars stop marketData.delayMinutes before now.
    result 1 with the data, or result 0 with a message."""
    now = _now()
    period = req.query.get("periodType", "")
    requested = req.query.get("class", "delayed")
    with _lock():
        state = req.state
        pid = normalize_pid(req.query.get("code", ""))
        if pid not in state["products"]:
            return {"result": 0, "message": f"No such code '{req.query.get('code', '')}'.", "data": None}
        if period not in CHART_PERIODS:
            return {"result": 0, "message": f"Unknown periodType '{period}'.", "data": None}
        realtime = requested == "realtime" and _md_session(req.query.get("sessionId")) is not None
        kind = CHART_PERIODS[period]
        if kind == "day":
            rows = _daily_rows(state, pid, now)
        elif kind == "week":
            rows = _group_rows(_daily_rows(state, pid, now), lambda d: d.isocalendar()[:2])
        elif kind == "month":
            rows = _group_rows(_daily_rows(state, pid, now), lambda d: (d.year, d.month))
        else:
            rows = _intraday_rows(state, pid, now, kind,
                                  0 if realtime else state["marketData"].get("delayMinutes", 15))
        stock_list = _chart_rows(rows)
    return {"result": 1, "message": "", "data": {
        "stockCode": stream_code(pid), "chartPeriodType": period,
        "class": "realtime" if realtime else "delayed",
        "startDate": stock_list[0]["DATETIME"], "endDate": stock_list[-1]["DATETIME"],
        "stockList": stock_list}}


# ---- hub host REST (https://signalr.example) ----

def _product_detail(state, pid, now):
    q = quote(state, pid)
    p = q["product"]
    exchange, code = pid.split(":", 1)
    places = _decimals(q["step"])
    return {
        "ask": _num(q["ask"]), "ask_vol": _num(q["asks"][0][1]) if q["asks"] else "0",
        "bid": _num(q["bid"]), "bid_vol": _num(q["bids"][0][1]) if q["bids"] else "0",
        "big5_name": p["nameBig5"], "gb_name": p["nameGb"], "name": p["name"], "short_name": p["name"],
        "ccy": p["ccy"], "change": _num(q["change"]), "change_percent": f"{q['changePct']:.2f}%",
        "contract_month": "", "contract_size": 1.0,
        "day_high": _num(q["high"]), "day_low": _num(q["low"]), "day_open": _num(q["open"]),
        "day_spread": _num(q["step"]), "day_turnover": _num(round(q["turnover"])),
        "day_volume": _num(q["volume"]), "delay_nominal": float(q["last"]),
        "exch_info_1": "", "exch_info_2": "", "exch_product_code": code, "exchange_code": exchange,
        "expiry_date": "", "issue_share": 0.0, "last_active_date": _session_day(now).isoformat(),
        "last_vol": _num(q["lastVolume"]), "lot_size": float(p["lotSize"]), "marginable": "Y",
        "market_id": "MAIN", "nominal": float(q["last"]), "nominal_formatted": f"{q['last']:.{places}f}",
        "prev_close": float(q["prevClose"]), "prev_close_formatted": f"{q['prevClose']:.{places}f}",
        "product_code": code, "product_group": "SEC", "product_id": pid,
        "product_sub_type": _sub_type(state, pid), "product_type": p["type"], "ps_code": "",
        "status": "A", "sys_upddate": _iso(now), "yield": 0.0, "weightedAverage": _num(round(q["vwap"], 3)),
    }


@route("GET", r"/v1/products/(?P<pids>[^/]+)")
def product_details(req):
    """ProductDetail (snake_case) of each known id of the comma-separated list, in its order."""
    now = _now()
    with _lock():
        pids = []
        for text in unquote(req.params["pids"]).split(","):
            pid = normalize_pid(text)
            if pid in req.state["products"] and pid not in pids:
                pids.append(pid)
        return [_product_detail(req.state, pid, now) for pid in pids]


@route("GET", r"/v1/product-price-spread-table/(?P<pid>[^/]+)")
def spread_table(req):
    """The product's spread table, [{from, step}] by from ascending."""
    pid = normalize_pid(req.params["pid"])
    if pid not in req.state["products"]:
        raise HttpError(404, f"No such product '{unquote(req.params['pid'])}'.")
    return [{"from": float(start), "step": float(step)} for start, step in _table(req.state, pid)]


@route("GET", r"/v1/products")
def search_products(req):
    """Products whose code (with or without its leading zeros), id or any of the three names
    contains the keyword, case-insensitively: exact code matches first, then codes starting with
    it, other code matches, names starting with it, other name matches. At most 50; none for a
    blank keyword."""
    keyword = req.query.get("keyword", "").strip().lower()
    if not keyword:
        return []
    found = []
    for pid, p in req.state["products"].items():
        exchange, code = pid.split(":", 1)
        codes = {code.lower(), code.lstrip("0").lower(), pid.lower()}
        names = [p["name"].lower(), p["nameBig5"].lower(), p["nameGb"].lower()]
        if keyword in codes or normalize_pid(keyword) == pid:
            rank = 0
        elif any(c.startswith(keyword) for c in codes):
            rank = 1
        elif any(keyword in c for c in codes):
            rank = 2
        elif any(n.startswith(keyword) for n in names):
            rank = 3
        elif any(keyword in n for n in names):
            rank = 4
        else:
            continue
        found.append((rank, pid, {"exchange_code": exchange, "product_code": code, "name": p["name"],
                                  "big5_name": p["nameBig5"], "gb_name": p["nameGb"]}))
    return [item for _, _, item in sorted(found, key=lambda f: f[:2])][:50]


# ---- REST content (https://api.example) ----

def _minutes_ago(minutes, fmt="%Y-%m-%d %H:%M"):
    return (_now() - timedelta(minutes=minutes)).strftime(fmt)


@route("GET", V1 + r"/content/home-display-set")
def home_display_set(req):
    """The home page's sections: the signed-in set with a live Bearer session, else the guest set."""
    sets = req.state["content"]["homeDisplaySet"]
    account = signin.signed_in_account(req, required=False)
    return {"HomeDisplaySet": {"Categories": list(sets["signedIn" if account else "guest"]),
                               "Time": _now().strftime("%Y-%m-%d %H:%M:%S")}}


@route("GET", V1 + r"/content/banners")
def banners(req):
    """Banners by Position; "{lang}" in an image URL becomes the Accept-Language (eng by default)."""
    lang = _lang(req)
    items = sorted(req.state["content"]["banners"], key=lambda b: b["position"])
    return {"Banners": {"BannerList": [{"Position": b["position"], "TargetURL": b["targetUrl"],
                                        "URL": b["url"].replace("{lang}", lang)} for b in items]}}


def _hot_stocks(state, lang, count=3):
    """The biggest movers of the instrument table, as NEWS_HOTSTOCKS headlines."""
    movers = []
    for pid in state["products"]:
        q = quote(state, pid)
        movers.append((abs(q["changePct"]), pid, q))
    movers.sort(key=lambda m: (-m[0], m[1]))
    words = {"eng": ("up", "down", "at"), "big5": ("升", "跌", "報"), "gb": ("升", "跌", "报")}[lang]
    items = []
    for _, pid, q in movers[:count]:
        name = _names(q["product"])[lang]
        direction = words[0] if q["change"] >= 0 else words[1]
        items.append({"CategoryKey": "NEWS_HOTSTOCKS", "Time": _minutes_ago(0), "IsPrioritized": "N",
                      "URL": f"https://web.example/quote/{_code(pid)}",
                      "HeadLine": f"{name} ({_code(pid)}) {direction} {abs(q['changePct']):.2f}% "
                                  f"{words[2]} {_num(q['last'])}"})
    return items


@route("GET", V1 + r"/content/news")
def news(req):
    """LiveNews: the state file's NEWS and NEWS_BLOCKTRADE items (Time = now - minutesAgo) and
    NEWS_HOTSTOCKS computed from the instrument table (the three biggest moves), newest first."""
    lang = _lang(req)
    with _lock():
        items = [{"CategoryKey": n["category"], "Time": _minutes_ago(n["minutesAgo"]),
                  "URL": n["url"], "HeadLine": _text(n["headline"], lang),
                  "IsPrioritized": "Y" if n.get("prioritized") else "N"}
                 for n in req.state["content"]["news"]]
        items += _hot_stocks(req.state, lang)
    return {"LiveNews": sorted(items, key=lambda n: n["Time"], reverse=True)}


def _market_summary(state, lang):
    ups = downs = flats = 0
    turnover = 0.0
    top = None
    for pid in state["products"]:
        q = quote(state, pid)
        turnover += q["turnover"]
        if q["change"] > 0:
            ups += 1
        elif q["change"] < 0:
            downs += 1
        else:
            flats += 1
        if top is None or q["changePct"] > top["changePct"]:
            top = q
    n = ups + downs + flats
    name = _names(top["product"])[lang]
    pct = f"{top['changePct']:+.2f}%"
    title = {"eng": "Market summary", "big5": "市場概況", "gb": "市场概况"}[lang]
    text = {
        "eng": f"{ups} up, {downs} down, {flats} unchanged among {n} stocks; turnover HKD "
               f"{turnover / 1e9:.2f} bn. Top gainer: {name} {pct}.",
        "big5": f"{n}隻股票中{ups}隻上升、{downs}隻下跌、{flats}隻無升跌；成交額{turnover / 1e8:.2f}億港元。"
                f"升幅最大：{name} {pct}。",
        "gb": f"{n}只股票中{ups}只上升、{downs}只下跌、{flats}只无升跌；成交额{turnover / 1e8:.2f}亿港元。"
              f"升幅最大：{name} {pct}。",
    }[lang]
    return title, text


@route("GET", V1 + r"/content/(?P<category>[^/]+)")
def content_summary(req):
    """ContentSummary of a category: MARKET_SUMMARY is computed from the instrument table
    (rises, falls, turnover, top gainer); the others come from content.summaries."""
    lang = _lang(req)
    category = req.params["category"]
    now = _now()
    if category == "MARKET_SUMMARY":
        with _lock():
            title, text = _market_summary(req.state, lang)
        return {"ContentSummary": {"Category": category, "ID": f"MS-{_session_day(now):%Y%m%d}",
                                   "SummaryContent": text, "Time": now.strftime("%Y-%m-%d %H:%M:%S"),
                                   "Title": title, "URL": "https://web.example/market/summary"}}
    summary = req.state["content"]["summaries"].get(category)
    if summary is None:
        raise HttpError(404, f"No content for category '{category}'.")
    return {"ContentSummary": {"Category": category, "ID": summary["id"],
                               "SummaryContent": _text(summary["summary"], lang),
                               "Time": _minutes_ago(summary["minutesAgo"], "%Y-%m-%d %H:%M:%S"),
                               "Title": _text(summary["title"], lang), "URL": summary["url"]}}


@route("GET", V1 + r"/stock-picks/(?P<ip>[^/]+)")
def stock_picks(req):
    """The state file's picks with names in the Accept-Language; the IP segment is not used."""
    lang = _lang(req)
    items = []
    for pick in req.state["content"]["stockPicks"]:
        p = req.state["products"].get(pick["product"])
        if p is None:
            continue
        items.append({"ProductID": pick["product"], "StockName": _names(p)[lang],
                      "StockCode": _code(pick["product"]), "Action": pick["action"], "URL": pick["url"]})
    return {"StockPick": {"LastUpdateDate": _session_day(_now()).isoformat(), "Items": items}}


def _trade_book(req, account):
    book = req.state["tradeBooks"].get(account["clientId"])
    if book is None:
        raise HttpError(404, f"No trade book for client '{account['clientId']}'.")
    return book


@route("GET", V1 + r"/my/assets/(?P<period>[^/]+)")
def my_assets(req):
    """Computed from the account's trade book and the instrument table, in the base currency:
    TotalAssetsValue = cash + holdings at the last price; CurrentBreakdown by Cash / Stocks / ETFs
    (percent of the total); OneDayChange = holdings x (last - previous close); TotalAssetsHistory =
    one point a day over the period where the price history reaches (today's holdings and cash at
    each day's close); PeriodTypeDayChange = now minus the period's first point."""
    period = req.params["period"].upper()
    if period not in ASSET_PERIODS:
        raise HttpError(400, f"Unknown period '{req.params['period']}'; one of {', '.join(ASSET_PERIODS)}.")
    account = signin.signed_in_account(req)
    now = _now()
    with _lock():
        state = req.state
        book = _trade_book(req, account)
        rates = {c["code"]: c["rate"] for c in state["currencies"]}
        cash = sum(amount * rates[ccy] for ccy, amount in book["cash"].items())
        groups = {"Cash": cash, "Stocks": 0.0, "ETFs": 0.0}
        one_day = 0.0
        by_day = {}
        for pid, qty in book["holdings"].items():
            q = quote(state, pid)
            rate = rates[q["product"]["ccy"]]
            groups["ETFs" if q["product"]["type"] == "ETF" else "Stocks"] += qty * float(q["last"]) * rate
            one_day += qty * float(q["change"]) * rate
            for row in _daily_rows(state, pid, now):
                by_day[row["time"].date()] = by_day.get(row["time"].date(), 0.0) + qty * row["close"] * rate
    total = sum(groups.values())
    today = now.date()
    start = {"3M": today - timedelta(days=91), "6M": today - timedelta(days=182),
             "1Y": today - timedelta(days=365), "YTD": date(today.year, 1, 1)}[period]
    history = [{"AUM": round(cash + value, 2), "Date": day.isoformat()}
               for day, value in sorted(by_day.items()) if day >= start]
    if not history:
        history = [{"AUM": round(total, 2), "Date": today.isoformat()}]
    return {"MyAssets": {
        "CurrentBreakdown": [{"Group": group, "MV": round(mv, 2),
                              "Percentage": round(mv / total * 100, 2) if total else 0.0}
                             for group, mv in groups.items() if mv],
        "OneDayChange": round(one_day, 2),
        "PeriodType": period,
        "PeriodTypeDayChange": round(total - history[0]["AUM"], 2),
        "TotalAssetsHistory": history,
        "TotalAssetsValue": round(total, 2),
    }}


@route("GET", V1 + r"/eipo-summary")
def eipo_summary(req):
    """IPOs still open (close time today + closeInDays at 12:00 in the future) and IPO news."""
    lang = _lang(req)
    now = _now()
    eipo = req.state["content"]["eipo"]
    noon = datetime.combine(now.date(), time(12, 0), HKT)
    offers = []
    for offer in eipo["offers"]:
        close = noon + timedelta(days=offer["closeInDays"])
        if close <= now:
            continue
        offers.append({"CloseTime": close.strftime("%Y-%m-%d %H:%M"),
                       "MarginCloseTime": (noon + timedelta(days=offer["marginCloseInDays"])).strftime("%Y-%m-%d %H:%M"),
                       "StockCode": offer["code"], "StockName": _text(offer["name"], lang), "URL": offer["url"]})
    news_items = [{"NewsID": n["id"], "Time": _minutes_ago(n["hoursAgo"] * 60), "URL": n["url"],
                   "HeadLine": _text(n["headline"], lang), "IsPrioritized": "Y" if n.get("prioritized") else "N"}
                  for n in eipo["news"]]
    return {"EIPOSummaryInfo": {"StockSummaryInfoList": offers, "News": news_items}}


def _announcements(state, lang, pids=None):
    """Dividend announcements (ExDate = today + exDays), newest ExDate first."""
    today = _now().date()
    items = []
    for a in state["content"]["announcements"]:
        p = state["products"].get(a["product"])
        if p is None or (pids is not None and a["product"] not in pids):
            continue
        ex = datetime.combine(today + timedelta(days=a["exDays"]), time(0), HKT)
        pay = datetime.combine(today + timedelta(days=a["payDays"]), time(0), HKT)
        items.append({"StockCode": _code(a["product"]), "StockName": _names(p)[lang],
                      "Market": a["product"].split(":", 1)[0], "Narrative": _text(a["narrative"], lang),
                      "ExDate": _iso(ex), "PayDate": _iso(pay), "_pid": a["product"], "_ex": ex})
    items.sort(key=lambda i: i["_ex"], reverse=True)
    return items


def _page(items, skip, maximum):
    skip, maximum = int(skip), min(int(maximum), 100)
    return {"AnnounceListResult": {
        "AnnounceListItem": [{k: v for k, v in i.items() if not k.startswith("_")}
                             for i in items[skip:skip + maximum]],
        "TotalCount": len(items)}}


PAGE = r"(?P<skip>\d+)(?:,|%2[cC])(?P<max>\d+)"


@route("GET", V1 + r"/announce-list/" + PAGE)
def announce_list(req):
    """All announcements, newest ex-date first, from skip, at most max (100)."""
    return _page(_announcements(req.state, _lang(req)), req.params["skip"], req.params["max"])


@route("GET", V1 + r"/my/announce-list/" + PAGE)
def my_announce_list(req):
    """The announcements of the account's holdings and watch-list products."""
    account = signin.signed_in_account(req)
    with _lock():
        book = req.state["tradeBooks"].get(account["clientId"], {"holdings": {}})
        pids = set(book["holdings"]) | {pid for w in _watch_lists(req.state, account)["lists"]
                                        for pid in w["products"]}
    return _page(_announcements(req.state, _lang(req), pids), req.params["skip"], req.params["max"])


@route("GET", V1 + r"/announce-list/(?P<code>[^/]+)/" + PAGE)
def stock_announce_list(req):
    """The announcements of one stock (code "5", "0005" or "00005", or a product id)."""
    pid = normalize_pid(req.params["code"])
    return _page(_announcements(req.state, _lang(req), {pid}), req.params["skip"], req.params["max"])


@route("POST", V1 + r"/latest-upcoming-announce")
def latest_upcoming_announce(req):
    """For each of StockCodes: its next announcement (ex-date today or later), else its latest."""
    body = _body(req)
    codes = body.get("StockCodes") if isinstance(body, dict) else None
    if not isinstance(codes, list):
        raise HttpError(400, "StockCodes must be a list of stock codes.")
    today = datetime.combine(_now().date(), time(0), HKT)
    items = []
    for code in codes:
        mine = _announcements(req.state, _lang(req), {normalize_pid(str(code))})
        upcoming = [i for i in mine if i["_ex"] >= today]
        if upcoming or mine:
            items.append(upcoming[-1] if upcoming else mine[0])
    return _page(items, 0, 100)


# ---- watch lists ----

def _watch_lists(state, account):
    """The client's stored watch lists, or (never saved) the system defaults with stable ids."""
    client = account["clientId"]
    saved = state.setdefault("watchLists", {}).get(client)
    if saved is not None:
        return saved
    return {"lastUpdated": None, "lists": [
        {"id": str(uuid.uuid5(uuid.NAMESPACE_URL, f"watch-list:{client}:{w['name']}")),
         "name": w["name"], "products": list(w["products"])} for w in state["defaultWatchLists"]]}


def _parse_time(text, what):
    try:
        moment = datetime.fromisoformat(text.replace("Z", "+00:00"))
    except (TypeError, ValueError, AttributeError):
        raise HttpError(400, f"{what} is not an ISO 8601 time.")
    return moment if moment.tzinfo else moment.replace(tzinfo=HKT)


def _checked_group(req, account):
    """The WatchListGroup body, checked: ClientID (if sent) is the signed-in client's; at most
    20 lists, each named (30 characters at most, names unique regardless of case) with at most 50
    distinct product ids "EXCHANGE:CODE" of HKEX, SSE, SZSE, US, TWSE or PRELIST. 400 otherwise."""
    body = _body(req)
    if not isinstance(body, dict):
        raise HttpError(400, "The request body must be a watch-list group.")
    client = body.get("ClientID")
    if client not in (None, "", account["clientId"]):
        raise HttpError(403, "These watch lists belong to another client.")
    lists = body.get("WatchLists")
    if not isinstance(lists, list):
        raise HttpError(400, "WatchLists must be a list.")
    if len(lists) > MAX_WATCH_LISTS:
        raise HttpError(400, f"At most {MAX_WATCH_LISTS} watch lists.")
    names, checked = set(), []
    for w in lists:
        if not isinstance(w, dict):
            raise HttpError(400, "Each watch list must be an object.")
        name = w.get("Name")
        if not isinstance(name, str) or not name.strip():
            raise HttpError(400, "Each watch list needs a name.")
        name = name.strip()
        if len(name) > MAX_WATCH_LIST_NAME:
            raise HttpError(400, f"The watch-list name '{name}' is longer than {MAX_WATCH_LIST_NAME} characters.")
        if name.lower() in names:
            raise HttpError(400, f"Two watch lists are named '{name}'.")
        names.add(name.lower())
        pids = w.get("ProductIDs") or []
        if not isinstance(pids, list) or len(pids) > MAX_WATCH_LIST_PRODUCTS:
            raise HttpError(400, f"The watch list '{name}' can hold at most {MAX_WATCH_LIST_PRODUCTS} products.")
        products = []
        for pid in pids:
            normal = normalize_pid(pid, default_exchange="") if isinstance(pid, str) and ":" in pid else None
            if normal is None or normal.split(":", 1)[0] not in EXCHANGES:
                raise HttpError(400, f"'{pid}' is not a product id of a supported exchange.")
            if normal in products:
                raise HttpError(400, f"'{pid}' is twice in the watch list '{name}'.")
            products.append(normal)
        checked.append({"id": w.get("id") or str(uuid.uuid4()), "name": name, "products": products})
    sent = body.get("LastUpdatedTime")
    return checked, (_parse_time(sent, "LastUpdatedTime") if sent else None)


@route("GET", V1 + r"/my/watch-lists")
def my_watch_lists(req):
    """The signed-in client's watch lists as last saved (else the default lists)."""
    account = signin.signed_in_account(req)
    with _lock():
        group = _watch_lists(req.state, account)
        return {"WatchListInfo": {
            "WatchLists": [{"id": w["id"], "Name": w["name"], "ProductIDs": list(w["products"])}
                           for w in group["lists"]],
            "ClientID": account["clientId"], "LastUpdatedTime": group["lastUpdated"]}}


@route("PUT", V1 + r"/my/watch-lists")
def put_watch_lists(req):
    """Checks and saves the whole group (last writer wins); Result "OK" and the new time."""
    account = signin.signed_in_account(req)
    lists, _ = _checked_group(req, account)
    stamp = _iso(_now(), "milliseconds")
    with _lock():
        req.state.setdefault("watchLists", {})[account["clientId"]] = {"lastUpdated": stamp, "lists": lists}
    return {"WatchListUpdateResult": {"LastUpdatedTime": stamp, "Result": "OK"}}


@route("PUT", V1 + r"/my/watch-lists-validate")
def validate_watch_lists(req):
    """Checks the group without saving it: Result "OK", or "OUTDATED" when the group's
    LastUpdatedTime is older than the saved copy's; LastUpdatedTime is the saved copy's time."""
    account = signin.signed_in_account(req)
    _, sent = _checked_group(req, account)
    with _lock():
        saved = _watch_lists(req.state, account)["lastUpdated"]
    outdated = sent is not None and saved is not None and sent < _parse_time(saved, "lastUpdated")
    return {"WatchListUpdateResult": {"LastUpdatedTime": saved, "Result": "OUTDATED" if outdated else "OK"}}


@route("GET", r"/stub/watch-lists/(?P<account>[^/]+)")
def stub_watch_lists(req):
    """For tests: the account's watch lists as the stand-in holds them."""
    with signin._lock:
        signin._load_accounts(req.state)
        account = signin._account(req.params["account"])
    with _lock():
        return {"WatchLists": [{"Name": w["name"], "ProductIDs": list(w["products"])}
                               for w in _watch_lists(req.state, account)["lists"]]}


# ---- last-price changes ----

_price_listeners = []


def add_price_listener(listener):
    """listener(pid, price) runs, holding STATE_LOCK, after each change of a last price."""
    _price_listeners.append(listener)


def set_last_price(pid, price, qty=0):
    """A trade of qty at price (qty 0: the last price moves without a trade). Updates the price,
    the day's high and low, and with qty the volume, turnover and transactions; tells the price
    listeners when the price changed; pushes the product to its stream subscribers."""
    state = _state()
    price = float(price)
    with _lock():
        p = state["products"][pid]
        day = p["day"]
        old = p["price"]
        p["price"] = price
        day["high"] = max(day["high"], price)
        day["low"] = min(day["low"], price)
        if qty:
            day["volume"] += qty
            day["turnover"] += qty * price
            day["transactions"] = day.get("transactions", 0) + 1
            day["lastVolume"] = qty
        if price != old:
            for listener in list(_price_listeners):
                listener(pid, price)
    if price != old or qty:
        notify_product(pid)


@route("POST", r"/stub/prices/(?P<pid>[^/]+)")
def stub_set_price(req):
    """For tests and local runs: {"price": p} moves the last price (on the spread table, > 0), as a
    trade elsewhere would; resting orders that become marketable fill. Answers the new quote."""
    pid = normalize_pid(req.params["pid"])
    if pid not in req.state["products"]:
        raise HttpError(404, f"No such product '{unquote(req.params['pid'])}'.")
    body = _body(req)
    try:
        price = float(body["price"])
    except (KeyError, TypeError, ValueError):
        raise HttpError(400, "The body must be {\"price\": <number>}.")
    if price <= 0 or not on_tick(req.state, pid, price):
        raise HttpError(400, f"{price} is not a price of the spread table.")
    set_last_price(pid, price)
    with _lock():
        q = quote(req.state, pid)
        return {"ProductID": pid, "Last": float(q["last"]), "Change": float(q["change"]),
                "ChangePercent": round(float(q["changePct"]), 2), "Bid": float(q["bid"]), "Ask": float(q["ask"])}


# ---- the stream (WebSocket on GET /wss) ----
#
# Client -> server, text frames (comma-separated):
#   -1,login,<seq>,1,<token>,<package>,<company>,M     token and package from VerifyUser
#   -1,quote,<seq>,2,<code|code...>,<field|field...>  subscribe (codes like "700")
#   -1,quote,<seq>,3,<code|code...>,<field|field...>  unsubscribe those codes
# Server -> client, binary frames, lines separated by "\n":
#   <seq>,login,1\n<r>          r: 0 ok, 1 unknown token (the app then renews its session),
#                               3 the package is not the session's
#   <seq>,result,<mode>\n<r>    r: 0 ok, or "1,<reason>" (not logged in), "2,<reason>" (bad request)
#   <seq>,quote,2\n<fields>\n<row>...   fields: "code" then the subscribed known fields; one row
#                               per known code, the code as subscribed; after a subscribe, and
#                               again (the changed product's row) whenever its quote changes.

WS_PATH = "/wss"
WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
OP_CONT, OP_TEXT, OP_BINARY, OP_CLOSE, OP_PING, OP_PONG = 0x0, 0x1, 0x2, 0x8, 0x9, 0xA
MAX_MESSAGE = 1 << 20

_clients = set()
_clients_lock = threading.Lock()


class _StreamClient:
    """One WebSocket connection: its login, its subscriptions and an outbox its writer drains."""

    def __init__(self, handler):
        self.handler = handler
        self.outbox = queue.Queue()
        self.session = None
        self.subscriptions = []  # {"seq", "codes": [(code as sent, pid)], "fields": [...]}
        self.lock = threading.Lock()
        self.writer = threading.Thread(target=self._write, daemon=True)

    def send(self, text):
        self.outbox.put((OP_BINARY, text.encode("utf-8")))

    def _write(self):
        while True:
            item = self.outbox.get()
            if item is None:
                return
            opcode, payload = item
            try:
                self.handler.wfile.write(_frame(opcode, payload))
                self.handler.wfile.flush()
            except OSError:
                return
            if opcode == OP_CLOSE:
                return

    def subscribed(self, pid):
        with self.lock:
            return [(s["seq"], [c for c in s["codes"] if c[1] == pid], s["fields"])
                    for s in self.subscriptions if any(c[1] == pid for c in s["codes"])]


def _frame(opcode, payload):
    head = bytes([0x80 | opcode])
    n = len(payload)
    if n < 126:
        head += bytes([n])
    elif n < 1 << 16:
        head += bytes([126]) + struct.pack(">H", n)
    else:
        head += bytes([127]) + struct.pack(">Q", n)
    return head + payload


def _read_exact(rfile, n):
    data = rfile.read(n)
    if data is None or len(data) < n:
        raise EOFError
    return data


def _read_frame(rfile):
    b0, b1 = _read_exact(rfile, 2)
    opcode, masked, n = b0 & 0x0F, b1 & 0x80, b1 & 0x7F
    if n == 126:
        n = struct.unpack(">H", _read_exact(rfile, 2))[0]
    elif n == 127:
        n = struct.unpack(">Q", _read_exact(rfile, 8))[0]
    if not masked:
        raise ValueError("client frames must be masked")
    if n > MAX_MESSAGE:
        raise ValueError("frame too large")
    mask = _read_exact(rfile, 4)
    payload = bytes(b ^ mask[i % 4] for i, b in enumerate(_read_exact(rfile, n)))
    return bool(b0 & 0x80), opcode, payload


def _quote_frame(state, seq, codes, fields):
    header = ["code"] + [f for f in fields if f != "code"]
    rows = []
    for code, pid in codes:
        values = stream_values(state, pid)
        rows.append(",".join([code] + [values.get(f, "") for f in header[1:]]))
    return f"{seq},quote,2\n" + ",".join(header) + "\n" + "\n".join(rows)


def notify_product(pid):
    """Pushes the product's current row to every subscription that holds it."""
    with _clients_lock:
        clients = list(_clients)
    with _lock():
        frames = [(client, _quote_frame(_state(), seq, codes, fields))
                  for client in clients for seq, codes, fields in client.subscribed(pid)]
    for client, frame in frames:
        client.send(frame)


def _on_message(client, text):
    parts = text.strip().split(",")
    seq_text = parts[2] if len(parts) > 2 else ""
    seq = int(seq_text) if seq_text.lstrip("-").isdigit() else -1
    mode = parts[3] if len(parts) > 3 and parts[3].isdigit() else "0"
    command = parts[1] if len(parts) > 1 else ""
    if command == "login":
        if len(parts) < 6:
            client.send(f"{seq},login,{mode}\n2")
            return
        token, package = parts[4], parts[5]
        with _lock():
            session = _md_session(token) if token in _md_tokens else None
        if session is None:
            result = "1"
        elif package != session["package"]:
            result = "3"
        else:
            result = "0"
            client.session = session
        client.send(f"{seq},login,{mode}\n{result}")
        return
    if command != "quote":
        client.send(f"{seq},result,{mode}\n2,Unknown command '{command}'")
        return
    if client.session is None:
        client.send(f"{seq},result,{mode}\n1,Not logged in")
        return
    if len(parts) < 5 or mode not in ("2", "3"):
        client.send(f"{seq},result,{mode}\n2,Malformed quote request")
        return
    state = _state()
    codes = []
    for code in parts[4].split("|"):
        pid = normalize_pid(code)
        if pid in state["products"] and pid not in [c[1] for c in codes]:
            codes.append((code.strip(), pid))
    if mode == "3":
        gone = {pid for _, pid in codes}
        with client.lock:
            for s in client.subscriptions:
                s["codes"] = [c for c in s["codes"] if c[1] not in gone]
            client.subscriptions = [s for s in client.subscriptions if s["codes"]]
        client.send(f"{seq},result,3\n0")
        return
    fields = [f for f in (parts[5].split("|") if len(parts) > 5 else []) if f in STREAM_FIELDS]
    with client.lock:
        client.subscriptions.append({"seq": seq, "codes": codes, "fields": fields})
    client.send(f"{seq},result,2\n0")
    if codes:
        with _lock():
            client.send(_quote_frame(state, seq, codes, fields))


def _serve_websocket(handler):
    """Answers the upgrade (RFC 6455), then reads the client's frames until it closes."""
    key = handler.headers.get("Sec-WebSocket-Key", "")
    if handler.headers.get("Sec-WebSocket-Version") != "13" or not key:
        handler.reply(400, {"ErrorDetails": "A WebSocket upgrade needs Sec-WebSocket-Key and version 13."},
                      close=True)
        return
    accept = base64.b64encode(hashlib.sha1((key + WS_GUID).encode("ascii")).digest()).decode("ascii")
    handler.send_response(101, "Switching Protocols")
    handler.send_header("Upgrade", "websocket")
    handler.send_header("Connection", "Upgrade")
    handler.send_header("Sec-WebSocket-Accept", accept)
    handler.end_headers()
    handler.wfile.flush()
    handler.close_connection = True

    client = _StreamClient(handler)
    client.writer.start()
    with _clients_lock:
        _clients.add(client)
    parts, close_code = [], 1000
    try:
        while True:
            fin, opcode, payload = _read_frame(handler.rfile)
            if opcode == OP_CLOSE:
                close_code = struct.unpack(">H", payload[:2])[0] if len(payload) >= 2 else 1000
                break
            if opcode == OP_PING:
                client.outbox.put((OP_PONG, payload))
                continue
            if opcode == OP_PONG:
                continue
            if opcode in (OP_TEXT, OP_BINARY):
                parts = [payload]
            elif opcode == OP_CONT:
                parts.append(payload)
            else:
                close_code = 1002
                break
            if fin:
                message, parts = b"".join(parts), []
                _on_message(client, message.decode("utf-8", "replace"))
    except ValueError:
        close_code = 1002
    except (EOFError, OSError):
        close_code = None
    finally:
        with _clients_lock:
            _clients.discard(client)
        if close_code is not None:
            client.outbox.put((OP_CLOSE, struct.pack(">H", close_code)))
        client.outbox.put(None)
        client.writer.join(timeout=2)


@route("GET", WS_PATH)
def stream_without_upgrade(req):
    raise HttpError(426, "This is the market-data stream: connect with a WebSocket upgrade.")


def _install_upgrade():
    """server.py's Handler answers every request through dispatch(); a GET /wss asking for a
    WebSocket upgrade is taken over here before it, the rest go on as before."""
    handler_class = _server.Handler
    if getattr(handler_class.dispatch, "websocket", False):
        return
    plain = handler_class.dispatch

    def dispatch(self):
        if self.command == "GET" and urlsplit(self.path).path == WS_PATH \
                and "websocket" in (self.headers.get("Upgrade") or "").lower():
            _serve_websocket(self)
        else:
            plain(self)

    dispatch.websocket = True
    handler_class.dispatch = dispatch  # do_GET and the other do_* call self.dispatch()


_install_upgrade()
