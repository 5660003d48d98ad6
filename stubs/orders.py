"""Order endpoints of the stand-in server: place (POST Orders2), amend (PUT Orders2/{OrderNo})
and cancel (DELETE Orders/{OrderNo}) orders in the signed-in account's trade book.

server.py imports this module, which registers its routes in server.py's route table. Orders go
into state["tradeBooks"][<client id>] (the shape server.py's trade_book() reads) in memory; after
each change the account's trade book is pushed over the hub (server.push_trade_book) and the
product's quote over the stream (marketdata.notify_product / set_last_price).

The rules, in the order they are checked (PlaceOrderRequest: BSFlag, ExchangeCode, ProductCode,
Quantity, Price, OrderType, ConditionType, TriggerPrice, IsPriceConfirmed, IsApprovalConfirmed;
numbers are strings, thousands separators allowed):

- "R" (rejected, with the reason in WarningMessage; a new order is kept with status REJ):
  unknown product; quantity not a whole number > 0 or not a multiple of the lot size; price not
  > 0 or not a step of the product's spread table (likewise each trigger price); a buy above
  the buying power (cash in the product's currency less the outstanding buys in it); a sell
  above the sellable holding (holding less the outstanding sells).
- "R" also when the trade book's bcanConsent is false (the message ends "(NO_BCAN_CONSENT)"; the
  app then offers the account's HKIDR campaign from my/action-info-list).
- "AW": the trade book's marketDataApproved is false and IsApprovalConfirmed is not "Y". An
  order accepted with "Y" sets marketDataApproved for the rest of the run.
- "PW": the limit price is more than 10% away from the last price and IsPriceConfirmed is not
  "Y". AW and PW keep nothing (OrderNo "").
- "OK": kept. Without TriggerPrice it is outstanding (BKS) and fills at once, whole, at the
  last price when marketable (buy limit >= last, sell limit <= last; an empty Price is an
  at-market order, priced and filled at the last price); else it waits and fills when a later
  last price makes it marketable. With TriggerPrice ("p", or "p|q" for OCO) it waits as SAV
  until the last price reaches a trigger price (from the side it was on when placed), then
  becomes BKS as above. A fill adds a trade, moves cash and holdings, and reports the trade to
  the market data (volume, turnover; the last price stays, as the fill is at it).

Amending takes the same request and rules (side and product may not change; the new quantity
may not be below the executed quantity, and equal to it completes the order) and answers
UpdateOrderResult; an amend that is refused leaves the order as it was. Cancelling an outstanding
order (BKS or SAV) makes it CAN. Status codes: BKS outstanding, SAV waiting for its trigger,
FEX fully executed, CAN cancelled, REJ rejected.
"""

import json
from datetime import datetime, timedelta, timezone
from decimal import Decimal, InvalidOperation

import signin  # also gives server.py's module, whichever name it runs under
_server = signin._server
route, HttpError = _server.route, _server.HttpError
import marketdata  # noqa: E402

HKT = timezone(timedelta(hours=8))
V1 = "/RestAPI/Service/v1"
PRICE_WARNING = Decimal("0.10")          # PW beyond 10% from the last price
OUTSTANDING = ("BKS", "SAV")
FIRST_ORDER_NO = 1000001


class Rejected(Exception):
    """A rule the order breaks: answered as Status "R" with the message."""


def _lock():
    return _server.STATE_LOCK


def _now():
    return datetime.now(HKT).isoformat(timespec="seconds")


def _signed_in_book(req):
    account = signin.signed_in_account(req)
    client = account["clientId"]
    book = req.state["tradeBooks"].get(client)
    if book is None:
        raise HttpError(404, f"No trade book for client '{client}'.")
    return client, book


def _decimal(text, what):
    try:
        value = Decimal(str(text).replace(",", "").strip())
    except (InvalidOperation, ValueError):
        raise Rejected(f"{what} '{text}' is not a number.")
    if not value.is_finite():
        raise Rejected(f"{what} '{text}' is not a number.")
    return value


def _request(req):
    """The PlaceOrderRequest body, parsed: 400 when it is not one, Rejected for bad numbers."""
    try:
        body = json.loads(req.body or b"")
    except ValueError:
        raise HttpError(400, "The request body is not valid JSON.")
    if not isinstance(body, dict):
        raise HttpError(400, "The request body must be an order.")
    side = str(body.get("BSFlag") or "").strip().upper()
    if side not in ("B", "S"):
        raise HttpError(400, "BSFlag must be B or S.")
    exchange = str(body.get("ExchangeCode") or "HKEX").strip().upper()
    code = str(body.get("ProductCode") or "").strip()
    if not code:
        raise HttpError(400, "ProductCode is missing.")
    price_text = str(body.get("Price") or "").strip()
    trigger_text = str(body.get("TriggerPrice") or "").strip()
    return {
        "side": side,
        "pid": marketdata.normalize_pid(f"{exchange}:{code}"),
        "qty_text": str(body.get("Quantity") or "").strip(),
        "price_text": price_text,
        "triggers_text": [t for t in trigger_text.split("|") if t.strip()],
        "type": str(body.get("OrderType") or "").strip() or "L",
        "condition": str(body.get("ConditionType") or "").strip(),
        "price_confirmed": str(body.get("IsPriceConfirmed") or "").upper() == "Y",
        "approval_confirmed": str(body.get("IsApprovalConfirmed") or "").upper() == "Y",
    }


def _executed(book, order_no):
    return sum(t["qty"] for t in book["trades"] if t["orderNo"] == order_no)


def _outstanding(state, book, side, ccy=None, pid=None, skip=None):
    """Remaining quantity (or, with ccy, amount) of the book's outstanding orders on one side."""
    total = Decimal(0)
    for o in book["orders"]:
        if o["status"] not in OUTSTANDING or o["side"] != side or o is skip:
            continue
        if pid is not None and o["product"] != pid:
            continue
        if ccy is not None and state["products"][o["product"]]["ccy"] != ccy:
            continue
        remaining = o["qty"] - _executed(book, o["orderNo"])
        total += remaining * Decimal(str(o["price"])) if ccy is not None else remaining
    return total


def _checked(state, book, r, replacing=None):
    """Applies the R rules; the order's quantity, price and triggers. Raises Rejected."""
    pid = r["pid"]
    p = state["products"].get(pid)
    if p is None:
        raise Rejected(f"Unknown product {pid}.")
    if book.get("bcanConsent") is False:
        raise Rejected("Your consent to the investor identification regime is missing. (NO_BCAN_CONSENT)")
    last = Decimal(str(p["price"]))

    qty = _decimal(r["qty_text"], "Quantity")
    if qty <= 0 or qty != qty.to_integral_value():
        raise Rejected("The quantity must be a whole number above 0.")
    qty = int(qty)
    if qty % p["lotSize"]:
        raise Rejected(f"The quantity must be a multiple of the lot size ({p['lotSize']}).")

    def priced(text, what):
        value = _decimal(text, what)
        if value <= 0:
            raise Rejected(f"The {what.lower()} must be above 0.")
        if not marketdata.on_tick(state, pid, value):
            step = marketdata.tick_size(state, pid, value)
            raise Rejected(f"The {what.lower()} {value} is not on the spread table (steps of {step} at that price).")
        return value

    at_market = not r["price_text"]
    price = last if at_market else priced(r["price_text"], "Price")
    triggers = [priced(t, "Trigger price") for t in r["triggers_text"]]

    executed = _executed(book, replacing["orderNo"]) if replacing else 0
    if replacing is not None and qty < executed:
        raise Rejected(f"The quantity cannot go below the executed quantity ({executed}).")
    remaining = qty - executed
    if r["side"] == "B":
        ccy = p["ccy"]
        available = Decimal(str(book["cash"].get(ccy, 0))) - _outstanding(state, book, "B", ccy=ccy, skip=replacing)
        needed = remaining * price
        if needed > available:
            raise Rejected(f"Insufficient buying power: {ccy} {needed:,.2f} needed, {ccy} {max(available, 0):,.2f} available.")
    else:
        sellable = Decimal(book["holdings"].get(pid, 0)) - _outstanding(state, book, "S", pid=pid, skip=replacing)
        if remaining > sellable:
            raise Rejected(f"Insufficient holding: {max(sellable, 0)} shares can be sold.")
    return qty, price, at_market, triggers, last


def _warning(book, r, price, at_market, last):
    """("AW" | "PW", message) when the order needs the user's consent first, else None."""
    if not book.get("marketDataApproved", True) and not r["approval_confirmed"]:
        return "AW", ("Your account has not yet accepted the market data terms for order entry. "
                      "Please confirm to proceed.")
    if not at_market and last > 0 and not r["price_confirmed"]:
        deviation = (price - last) / last
        if abs(deviation) > PRICE_WARNING:
            direction = "above" if deviation > 0 else "below"
            return "PW", (f"The order price {price} is {abs(deviation) * 100:.1f}% {direction} the last "
                          f"price {last}. Do you want to submit it?")
    return None


def _next_order_no(state):
    numbers = [int(o["orderNo"]) for b in state["tradeBooks"].values() for o in b["orders"]
               if str(o["orderNo"]).isdigit()]
    return str(max(numbers + [FIRST_ORDER_NO - 1]) + 1)


def _triggered(order, last):
    return any((t["up"] and last >= Decimal(str(t["price"]))) or (not t["up"] and last <= Decimal(str(t["price"])))
               for t in order.get("triggers", []))


def _match(state, book, order):
    """Activates a SAV order whose trigger the last price reached, and fills a BKS order that
    is marketable, whole, at the last price. True when the order changed."""
    p = state["products"][order["product"]]
    last = Decimal(str(p["price"]))
    changed = False
    if order["status"] == "SAV" and _triggered(order, last):
        order["status"] = "BKS"
        changed = True
    if order["status"] != "BKS":
        return changed
    limit = Decimal(str(order["price"]))
    if (order["side"] == "B" and limit < last) or (order["side"] == "S" and limit > last):
        return changed
    remaining = order["qty"] - _executed(book, order["orderNo"])
    if remaining > 0:
        book["trades"].append({"orderNo": order["orderNo"], "qty": remaining, "price": float(last), "time": _now()})
        amount = float(last) * remaining
        sign = -1 if order["side"] == "B" else 1
        book["cash"][p["ccy"]] = round(book["cash"].get(p["ccy"], 0.0) + sign * amount, 2)
        holding = book["holdings"].get(order["product"], 0) - sign * remaining
        if holding:
            book["holdings"][order["product"]] = holding
        else:
            book["holdings"].pop(order["product"], None)
    order["status"] = "FEX"
    if remaining > 0:
        marketdata.set_last_price(order["product"], float(last), remaining)
    return True


def _on_price_change(pid, price):
    """A new last price: resting and waiting orders of every book that it reaches fill or wake."""
    state = _server.Handler.state
    changed = []
    for client, book in state["tradeBooks"].items():
        for order in list(book["orders"]):
            if order["product"] == pid and order["status"] in OUTSTANDING and _match(state, book, order):
                if client not in changed:
                    changed.append(client)
    for client in changed:
        _server.push_trade_book(client)


marketdata.add_price_listener(_on_price_change)


def _result(key, order_no, status, message=None):
    return {key: {"OrderNo": order_no, "Status": status, "WarningMessage": message}}


@route("POST", V1 + r"/Orders2")
def place_order(req):
    client, book = _signed_in_book(req)
    r = _request(req)
    state = req.state
    with _lock():
        try:
            qty, price, at_market, triggers, last = _checked(state, book, r)
        except Rejected as e:
            reason = str(e)
            if r["pid"] not in state["products"]:
                return _result("OrderResult", "", "R", reason)
            order_no = _next_order_no(state)  # kept in the book as rejected, with its reason
            book["orders"].append({
                "orderNo": order_no, "side": r["side"], "product": r["pid"], "type": r["type"],
                "price": float(_decimal_or(r["price_text"], state["products"][r["pid"]]["price"])),
                "qty": _int_or(r["qty_text"]), "status": "REJ", "time": _now(), "rejectReason": reason})
            _server.push_trade_book(client)
            return _result("OrderResult", order_no, "R", reason)
        warning = _warning(book, r, price, at_market, last)
        if warning is not None:
            return _result("OrderResult", "", *warning)
        if r["approval_confirmed"]:
            book["marketDataApproved"] = True
        order_no = _next_order_no(state)
        order = {"orderNo": order_no, "side": r["side"], "product": r["pid"], "type": r["type"],
                 "price": float(price), "qty": qty, "status": "SAV" if triggers else "BKS", "time": _now()}
        if triggers:
            order["condition"] = r["condition"]
            order["triggers"] = [{"price": float(t), "up": t > last} for t in triggers]
        book["orders"].append(order)
        _match(state, book, order)  # a fill pushes the product itself (set_last_price)
        _server.push_trade_book(client)
        if order["status"] == "BKS":
            marketdata.notify_product(r["pid"])  # now in the order queue
        return _result("OrderResult", order_no, "OK")


def _decimal_or(text, default):
    try:
        return _decimal(text, "") if text else Decimal(str(default))
    except Rejected:
        return Decimal(str(default))


def _int_or(text):
    try:
        return max(0, int(_decimal(text, "")))
    except (Rejected, ValueError, OverflowError):
        return 0


def _order(book, order_no):
    for order in book["orders"]:
        if order["orderNo"] == order_no:
            return order
    raise HttpError(404, f"No order {order_no}.")


@route("PUT", V1 + r"/Orders2/(?P<order_no>[^/]+)")
def amend_order(req):
    client, book = _signed_in_book(req)
    r = _request(req)
    state = req.state
    with _lock():
        order = _order(book, req.params["order_no"])
        try:
            if order["status"] not in OUTSTANDING:
                raise Rejected(f"Order {order['orderNo']} is not outstanding ({order['status']}).")
            if r["side"] != order["side"] or r["pid"] != order["product"]:
                raise Rejected("The side and the product of an order cannot be changed.")
            qty, price, at_market, triggers, last = _checked(state, book, r, replacing=order)
        except Rejected as e:
            return _result("UpdateOrderResult", order["orderNo"], "R", str(e))
        warning = _warning(book, r, price, at_market, last)
        if warning is not None:
            return _result("UpdateOrderResult", order["orderNo"], *warning)
        if r["approval_confirmed"]:
            book["marketDataApproved"] = True
        order["qty"], order["price"] = qty, float(price)
        if triggers and order["status"] == "SAV":
            order["triggers"] = [{"price": float(t), "up": t > last} for t in triggers]
        fills = len(book["trades"])
        if qty == _executed(book, order["orderNo"]):
            order["status"] = "FEX"
        else:
            _match(state, book, order)
        _server.push_trade_book(client)
        if len(book["trades"]) == fills:  # a fill pushed the product already (set_last_price)
            marketdata.notify_product(order["product"])  # the order queue changed
        return _result("UpdateOrderResult", order["orderNo"], "OK")


@route("DELETE", V1 + r"/Orders/(?P<order_no>[^/]+)")
def cancel_order(req):
    client, book = _signed_in_book(req)
    with _lock():
        order = _order(book, req.params["order_no"])
        if order["status"] not in OUTSTANDING:
            raise HttpError(400, f"Order {order['orderNo']} is not outstanding ({order['status']}).")
        order["status"] = "CAN"
        _server.push_trade_book(client)
        marketdata.notify_product(order["product"])
    return "OK"


@route("POST", r"/stub/bcan-consent")
def stub_bcan_consent(req):
    """For tests: {"ClientID": id, "Consent": false} makes the account's next orders answer R with
    (NO_BCAN_CONSENT); true gives the consent back."""
    try:
        body = json.loads(req.body or b"")
        client, consent = body["ClientID"], body["Consent"]
    except (ValueError, KeyError, TypeError):
        raise HttpError(400, "The body must be {\"ClientID\": <client id>, \"Consent\": true|false}.")
    with _lock():
        book = req.state["tradeBooks"].get(client)
        if book is None:
            raise HttpError(404, f"No trade book for client '{client}'.")
        book["bcanConsent"] = bool(consent)
    return {"ClientID": client, "Consent": bool(consent)}


@route("POST", r"/stub/market-data-approval")
def stub_market_data_approval(req):
    """For tests: {"ClientID": id, "Approved": false} makes the account's next orders answer AW."""
    try:
        body = json.loads(req.body or b"")
        client, approved = body["ClientID"], body["Approved"]
    except (ValueError, KeyError, TypeError):
        raise HttpError(400, "The body must be {\"ClientID\": <client id>, \"Approved\": true|false}.")
    with _lock():
        book = req.state["tradeBooks"].get(client)
        if book is None:
            raise HttpError(404, f"No trade book for client '{client}'.")
        book["marketDataApproved"] = bool(approved)
    return {"ClientID": client, "Approved": bool(approved)}


@route("POST", r"/stub/trade-book-reset")
def stub_trade_book_reset(req):
    """For tests: {"ClientID": id} gives the account its trade book (cash, holdings, orders,
    trades, consents) back as the state file has it, and pushes it to the app."""
    try:
        client = json.loads(req.body or b"")["ClientID"]
        initial = _server.Handler.initial_state["tradeBooks"][client]
    except (ValueError, KeyError, TypeError):
        raise HttpError(400, "The body must be {\"ClientID\": <client id of the state file>}.")
    with _lock():
        req.state["tradeBooks"][client] = json.loads(json.dumps(initial))
        _server.push_trade_book(client)
    return {"ClientID": client, "Reset": True}


@route("POST", r"/stub/fills")
def stub_fill(req):
    """For tests: {"OrderNo": n, "Qty": q} fills q of outstanding order n at its price, as a part
    of it traded on the exchange would; q must leave some of the order outstanding."""
    try:
        body = json.loads(req.body or b"")
        order_no, qty = str(body["OrderNo"]), int(body["Qty"])
    except (ValueError, KeyError, TypeError):
        raise HttpError(400, "The body must be {\"OrderNo\": <order no>, \"Qty\": <quantity>}.")
    with _lock():
        for client, book in req.state["tradeBooks"].items():
            order = next((o for o in book["orders"] if o["orderNo"] == order_no), None)
            if order is None:
                continue
            if order["status"] != "BKS" or not 0 < qty < order["qty"] - _executed(book, order_no):
                raise HttpError(400, f"Order {order_no} cannot take a part fill of {qty}.")
            book["trades"].append({"orderNo": order_no, "qty": qty, "price": order["price"], "time": _now()})
            ccy = req.state["products"][order["product"]]["ccy"]
            sign = -1 if order["side"] == "B" else 1
            book["cash"][ccy] = round(book["cash"].get(ccy, 0.0) + sign * order["price"] * qty, 2)
            book["holdings"][order["product"]] = book["holdings"].get(order["product"], 0) - sign * qty
            _server.push_trade_book(client)
            return {"OrderNo": order_no, "Executed": _executed(book, order_no)}
    raise HttpError(404, f"No order {order_no}.")
