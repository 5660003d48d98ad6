"""Cash and statement endpoints of the stand-in server, for the signed-in account (Bearer session):

- `GET cash-deposit` -> `CashDepositInfo`: the broker's receiving accounts and channels, the
  dates a deposit may be dated (today and the days before, `depositDays` in all), the service
  period and whether today's cut-off has passed, and the account's deposits of the last
  `recentDays` days, newest first.
- `POST cash-deposit` (`DepositRequest`) -> `Result {RefNo, Status}`; refused (400, the reason
  in `ErrorDetails`) for an unknown channel, a receiving account that is not the broker's in that
  currency, a date not offered, a time not HH:mm, an amount not > 0 with at most 2 decimals, no
  attachment, an attachment type other than gif/tif/tiff/jpg/jpeg/png/pdf, or one over
  `uploadFileMaxSizeInMB`. A deposit starts Pending and may be cancelled.
- `DELETE cash-deposit/{RefNo}`, `DELETE cash-withdraw/{RefNo}`: cancel a Pending request of the
  account (else 400).
- `GET cash-withdraw` -> `CashWithdrawalInfo`: the account's registered banks (`ClientBankData`),
  the cash it may withdraw (the trade book's available HKD less the pending withdrawals), its
  withdrawals of the last `recentDays` days.
- `POST cash-withdraw` `{Currency, BankCode, AccNo, Amount}`: the bank must be on file and the
  amount > 0 and within the cash available in that currency.
- `GET cash-bank-account` -> `CashBankAccountRegStatusInfo`; `POST cash-bank-account`
  (`AddBankAccountRequest`): the bank one of `allowBanks`, the account number 6 to 20 digits
  (hyphens allowed) and not already on file or pending, at least one attachment (rules as for
  deposits), and `Password` = Base64("account ID:password") of the signed-in account, or empty
  when the session was started by a biometric sign-in in the last 5 minutes. A registration
  starts Pending.
- `GET my/statement-list?date=yyyy-MM` -> `{Statements: [{FileName, StatementDate, StatementID,
  Type}]}`: a daily statement (Type D) for each weekday of that month before today, and the
  monthly one (Type M) once the month has ended, none before the account's `statementsFrom`.
- `POST my/statement {StatementID}` -> the statement as a PDF (`application/pdf`), written from
  the account's trade book.
- For tests: `GET /stub/cash/<account ID>` -> the account's deposits, withdrawals and bank
  registrations as held here (attachments as extension and size in bytes).

State: `cash` in data.json (shared settings, and `clients` by client id: `banks` on file and
`statementsFrom`); requests live in memory until the server stops. Times are Hong Kong time.
"""

import base64
import binascii
import calendar
import itertools
import re
from datetime import date, datetime, timedelta, timezone
from decimal import Decimal, InvalidOperation

import signin
_server = signin._server
route, HttpError, RawBody = _server.route, _server.HttpError, _server.RawBody

HKT = timezone(timedelta(hours=8))
V1 = "/RestAPI/Service/v1"
FILE_TYPES = {"gif", "tif", "tiff", "jpg", "jpeg", "png", "pdf"}
BIOMETRIC_CONFIRM_SECONDS = 300
_numbers = itertools.count(1)


def _now():
    return datetime.now(HKT)


def _stamp(moment=None):
    return (moment or _now()).strftime("%Y-%m-%d %H:%M:%S")


def _settings(req):
    return req.state["cash"]


def _client(req, account):
    clients = _settings(req)["clients"]
    client = clients.setdefault(account["clientId"], {"banks": [], "statementsFrom": _now().date().isoformat()})
    for key in ("deposits", "withdrawals", "registrations"):
        client.setdefault(key, [])
    return client


def _signed_in(req):
    account = signin.signed_in_account(req)
    return account, _client(req, account)


def _body(req):
    body = signin._body(req)
    if not isinstance(body, dict):
        raise HttpError(400, "The body must be a JSON object.")
    return body


def _amount(text, what="Amount"):
    try:
        value = Decimal(str(text or "").replace(",", "").strip())
    except (InvalidOperation, ValueError):
        raise HttpError(400, f"{what} '{text}' is not a number.")
    if not value.is_finite() or value <= 0 or value.as_tuple().exponent < -2:
        raise HttpError(400, f"{what} must be more than 0 with at most 2 decimals.")
    return value


def _attachments(req, body):
    """The (extension, size) of each attachment slot filled, checked; at least one."""
    limit = _settings(req)["uploadFileMaxSizeInMB"]
    files = []
    for suffix in ("", "2", "3"):
        data = (body.get("Base64File" + suffix) or "").strip()
        if not data:
            continue
        extension = (body.get("FileExtension" + suffix) or "").lower()
        if extension not in FILE_TYPES:
            raise HttpError(400, f"Attachments must be images or PDF files, not '{extension}'.")
        try:
            size = len(base64.b64decode(data, validate=False))
        except (binascii.Error, ValueError):
            raise HttpError(400, "An attachment is not Base64.")
        if size > limit * 1024 * 1024:
            raise HttpError(400, f"Each attachment must be at most {limit} MB.")
        files.append({"extension": extension, "size": size})
    if not files:
        raise HttpError(400, "Please attach a proof of the transfer.")
    return files


def _service_period(settings):
    start, end = settings["servicePeriod"]["start"], settings["servicePeriod"]["end"]
    now = _now().strftime("%H:%M")
    return {"StartTime": start, "EndTime": end, "ValidPeriod": start <= now <= end,
            "IsPassCutOffTime": now > end}


def _recent(records, days):
    since = _stamp(_now() - timedelta(days=days))
    return sorted((r for r in records if r["InputTime"] >= since), key=lambda r: r["InputTime"], reverse=True)


def _public(record):
    return {k: v for k, v in record.items() if k != "files"}


def _cancel(records, ref_no, what):
    for record in records:
        if record["RefNo"] == ref_no:
            if record["StatusCode"] != "P":
                raise HttpError(400, f"This {what} can no longer be cancelled.")
            record.update(Status="Cancelled", StatusCode="C", Cancellable=False)
            return {"Result": {"RefNo": ref_no, "Status": record["Status"]}}
    raise HttpError(400, f"No {what} {ref_no} in this account.")


def _available(req, account, client, currency):
    with _server.STATE_LOCK:
        balances = _server.trade_book(req.state, account["clientId"])["CashBalance"]
    cash = sum(Decimal(str(b["Avail_amt"])) for b in balances if b["Ccy"] == currency)
    pending = sum(Decimal(w["Amount"]) for w in client["withdrawals"]
                  if w["StatusCode"] == "P" and w["Currency"] == currency)
    return cash - pending


def _bank_name(settings, code):
    return next((b["name"] for b in settings["allowBanks"] if b["code"] == code), code)


# ---- deposits ----

def _deposit_dates(settings):
    today = _now().date()
    return [(today - timedelta(days=n)).isoformat() for n in range(settings["depositDays"])]


@route("GET", V1 + r"/cash-deposit")
def cash_deposit_info(req):
    settings = _settings(req)
    account, client = _signed_in(req)
    return {"CashDepositInfo": {
        "FeatureEnabled": "Y", "FeatureNotice": settings["featureNotice"],
        "AvailableCash": f"{_available(req, account, client, 'HKD'):,.2f}",
        "AllowDepositDate": _deposit_dates(settings),
        "DepositBankList": [{"AccNo": b["accNo"], "BankID": b["bankId"], "BankName": b["bankName"],
                             "CurrencyCode": b["currency"], "CurrencyName": b["currencyName"]}
                            for b in settings["depositBanks"]],
        "DepositChannelList": [{"Code": c["code"], "Name": c["name"]} for c in settings["depositChannels"]],
        "RecentDepositDays": settings["recentDays"],
        "RecentDepositRequest": [_public(d) for d in _recent(client["deposits"], settings["recentDays"])],
        "UploadFileMaxSizeInMB": settings["uploadFileMaxSizeInMB"],
        "ImportantNotice": settings["depositNotice"],
        "ServicePeriod": _service_period(settings),
        "DepositRecordFromDate": (_now().date() - timedelta(days=settings["recentDays"])).isoformat(),
    }}


@route("POST", V1 + r"/cash-deposit")
def cash_deposit(req):
    settings = _settings(req)
    account, client = _signed_in(req)
    body = _body(req)
    channel = next((c for c in settings["depositChannels"] if c["code"] == body.get("DepositChannel")), None)
    if channel is None:
        raise HttpError(400, f"Unknown deposit channel '{body.get('DepositChannel')}'.")
    bank = next((b for b in settings["depositBanks"] if b["bankId"] == body.get("BankID")
                 and b["accNo"] == body.get("BankAcc") and b["currency"] == body.get("CurrencyCode")), None)
    if bank is None:
        raise HttpError(400, "Please choose one of our receiving accounts in that currency.")
    if body.get("DepositDate") not in _deposit_dates(settings):
        raise HttpError(400, f"Deposits may be dated {', '.join(_deposit_dates(settings))} only.")
    if not re.fullmatch(r"([01]\d|2[0-3]):[0-5]\d", body.get("DepositTime") or ""):
        raise HttpError(400, "The deposit time must be HH:mm.")
    amount = _amount(body.get("Amount"))
    files = _attachments(req, body)
    record = {"RefNo": f"D{next(_numbers):06d}", "AccNo": bank["accNo"], "Amount": f"{amount:.2f}",
              "BankCode": bank["bankId"], "BankName": bank["bankName"], "Cancellable": True,
              "Currency": bank["currency"], "DepositChannel": channel["name"],
              "DepositTime": f"{body['DepositDate']} {body['DepositTime']}", "InputTime": _stamp(),
              "Status": "Pending", "StatusCode": "P", "ValueDate": body["DepositDate"],
              "Remark": body.get("RefNo") or "", "files": files}
    client["deposits"].append(record)
    return {"Result": {"RefNo": record["RefNo"], "Status": record["Status"]}}


@route("DELETE", V1 + r"/cash-deposit/(?P<ref>[^/]+)")
def cash_deposit_cancel(req):
    _, client = _signed_in(req)
    return _cancel(client["deposits"], req.params["ref"], "deposit")


# ---- withdrawals ----

@route("GET", V1 + r"/cash-withdraw")
def cash_withdraw_info(req):
    settings = _settings(req)
    account, client = _signed_in(req)
    return {"CashWithdrawalInfo": {
        "FeatureEnabled": "Y", "FeatureNotice": settings["featureNotice"],
        "AddNewBankExample": settings["addNewBankExample"], "AddNewBankNotice": settings["addNewBankNotice"],
        "AllowBank": [{"BankCode": b["code"], "BankName": b["name"], "Position": str(i + 1)}
                      for i, b in enumerate(settings["allowBanks"])],
        "AvailableCash": f"{_available(req, account, client, 'HKD'):,.2f}",
        "BankRegPayee": account["clientName"],
        "ClientBankData": [{"BankCode": b["bankCode"], "BankName": _bank_name(settings, b["bankCode"]),
                            "Position": str(i + 1), "AccNo": b["accNo"], "DefaultInd": "Y" if i == 0 else "N",
                            "DefaultMethod": "CHATS"} for i, b in enumerate(client["banks"])],
        "RecentWithdrawal": [_public(w) for w in _recent(client["withdrawals"], settings["recentDays"])],
        "ServicePeriod": {k: v for k, v in _service_period(settings).items() if k != "IsPassCutOffTime"},
        "ImportantNotice": settings["withdrawNotice"],
        "WithdrawRecordFromDate": (_now().date() - timedelta(days=settings["recentDays"])).isoformat(),
    }}


@route("POST", V1 + r"/cash-withdraw")
def cash_withdraw(req):
    settings = _settings(req)
    account, client = _signed_in(req)
    body = _body(req)
    bank = next((b for b in client["banks"] if b["bankCode"] == body.get("BankCode")
                 and b["accNo"] == body.get("AccNo")), None)
    if bank is None:
        raise HttpError(400, "Please choose a bank account on file.")
    currency = body.get("Currency") or "HKD"
    amount = _amount(body.get("Amount"))
    available = _available(req, account, client, currency)
    if amount > available:
        raise HttpError(400, f"The amount is more than the {currency} {available:,.2f} you may withdraw.")
    value_date = _now().date() + timedelta(days=1)
    while value_date.weekday() >= 5:
        value_date += timedelta(days=1)
    record = {"RefNo": f"W{next(_numbers):06d}", "AccNo": bank["accNo"], "Amount": f"{amount:.2f}",
              "BankCode": bank["bankCode"], "BankName": _bank_name(settings, bank["bankCode"]),
              "Cancellable": True, "Currency": currency, "InputTime": _stamp(), "Status": "Pending",
              "StatusCode": "P", "StatusDesc": "Waiting for processing", "TransType": "Withdrawal",
              "ValueDate": value_date.isoformat()}
    client["withdrawals"].append(record)
    return {"Result": {"RefNo": record["RefNo"], "Status": record["Status"]}}


@route("DELETE", V1 + r"/cash-withdraw/(?P<ref>[^/]+)")
def cash_withdraw_cancel(req):
    _, client = _signed_in(req)
    return _cancel(client["withdrawals"], req.params["ref"], "withdrawal")


# ---- withdrawal banks ----

@route("GET", V1 + r"/cash-bank-account")
def bank_account_info(req):
    settings = _settings(req)
    account, client = _signed_in(req)
    return {"CashBankAccountRegStatusInfo": {
        "FeatureEnabled": "Y", "FeatureNotice": settings["featureNotice"],
        "AddNewBankExample": settings["addNewBankExample"], "AddNewBankNotice": settings["addNewBankNotice"],
        "AllowBank": [{"BankCode": b["code"], "BankName": b["name"], "Position": str(i + 1)}
                      for i, b in enumerate(settings["allowBanks"])],
        "ImportantNotice": settings["withdrawNotice"],
        "RecentBankRegistrationRequest": [_public(r) for r in sorted(
            client["registrations"], key=lambda r: r["RegTime"], reverse=True)],
        "RegistrationBankAccountName": account["clientName"],
        "UploadFileMaxSizeInMB": settings["uploadFileMaxSizeInMB"],
    }}


def _confirmed(req, account, encoded):
    if not encoded:
        with signin._lock:
            session = signin._session(req)
        since = session.get("biometricAt")
        if since is None or signin._now() - since > BIOMETRIC_CONFIRM_SECONDS:
            raise HttpError(400, "Please confirm with your password.")
        return
    user, sep, password = signin._unb64(encoded, "Password").partition(":")
    if not sep or user.lower() != account["id"].lower() or password != account["password"]:
        raise HttpError(400, "Incorrect password.")


@route("POST", V1 + r"/cash-bank-account")
def bank_account_register(req):
    settings = _settings(req)
    account, client = _signed_in(req)
    body = _body(req)
    _confirmed(req, account, body.get("Password") or "")
    code = body.get("BankCode") or ""
    if code not in {b["code"] for b in settings["allowBanks"]}:
        raise HttpError(400, "Please choose one of the banks listed.")
    acc_no = (body.get("AccNo") or "").strip()
    if not re.fullmatch(r"[\d-]+", acc_no) or not 6 <= len(acc_no.replace("-", "")) <= 20:
        raise HttpError(400, "The account number must be 6 to 20 digits.")
    if any(b["bankCode"] == code and b["accNo"] == acc_no for b in client["banks"]) or \
            any(r["BankCode"] == code and r["AccNo"] == acc_no and r["StatusCode"] == "P"
                for r in client["registrations"]):
        raise HttpError(400, "This bank account is already on file or waiting for approval.")
    files = _attachments(req, body)
    record = {"RefNo": f"B{next(_numbers):06d}", "AccNo": acc_no, "BankCode": code,
              "BankName": _bank_name(settings, code), "RegTime": _stamp(), "Status": "Pending",
              "StatusCode": "P", "files": files}
    client["registrations"].append(record)
    return {"Result": {"RefNo": record["RefNo"], "Status": record["Status"]}}


# ---- statements ----

def _statements(client, account, year, month):
    first = max(date.fromisoformat(client["statementsFrom"]), date(year, month, 1))
    today = _now().date()
    last = date(year, month, calendar.monthrange(year, month)[1])
    found = []
    day = first
    while day <= last and day < today:
        if day.weekday() < 5:
            found.append({"FileName": f"Daily statement {day.isoformat()}", "StatementDate": day.isoformat(),
                          "StatementID": f"{account['clientId']}-D-{day:%Y%m%d}", "Type": "D"})
        day += timedelta(days=1)
    if last < today and last >= first:
        found.append({"FileName": f"Monthly statement {year:04d}-{month:02d}", "StatementDate": last.isoformat(),
                      "StatementID": f"{account['clientId']}-M-{year:04d}{month:02d}", "Type": "M"})
    return found


@route("GET", V1 + r"/my/statement-list")
def statement_list(req):
    account, client = _signed_in(req)
    match = re.fullmatch(r"(\d{4})-(\d{2})", req.require("date"))
    if not match or not 1 <= int(match.group(2)) <= 12:
        raise HttpError(400, "The date must be yyyy-MM.")
    return {"Statements": _statements(client, account, int(match.group(1)), int(match.group(2)))}


def _pdf(lines):
    """A one-page PDF showing the lines in Helvetica."""
    def escape(text):
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    text = "BT /F1 11 Tf 50 800 Td 14 TL " + " ".join(f"({escape(l)}) '" for l in lines) + " ET"
    objects = [
        b"<< /Type /Catalog /Pages 2 0 R >>",
        b"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R "
        b"/Resources << /Font << /F1 5 0 R >> >> >>",
        b"<< /Length %d >>\nstream\n%s\nendstream" % (len(text), text.encode("latin-1", "replace")),
        b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    ]
    out = bytearray(b"%PDF-1.4\n")
    offsets = []
    for number, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n%s\nendobj\n" % (number, body)
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1)
    out += b"".join(b"%010d 00000 n \n" % o for o in offsets)
    out += b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objects) + 1, xref)
    return bytes(out)


@route("POST", V1 + r"/my/statement")
def statement(req):
    account, client = _signed_in(req)
    statement_id = _body(req).get("StatementID") or ""
    match = re.fullmatch(r"(?P<client>[^-]+)-(?P<type>[DM])-(?P<year>\d{4})(?P<month>\d{2})\d{0,2}", statement_id)
    found = None
    if match and match.group("client") == account["clientId"] and 1 <= int(match.group("month")) <= 12:
        found = next((s for s in _statements(client, account, int(match.group("year")), int(match.group("month")))
                      if s["StatementID"] == statement_id), None)
    if found is None:
        raise HttpError(404, f"No statement {statement_id} for this account.")
    with _server.STATE_LOCK:
        book = _server.trade_book(req.state, account["clientId"])
    lines = [found["FileName"], f"{account['clientName']}  account {book['ClientAccCode']}", "",
             "Cash balances:"]
    lines += [f"  {b['Ccy']} {b['Amt']:,.2f}" for b in book["CashBalance"]]
    lines += ["", "Holdings:"]
    lines += [f"  {h['Product_id']} {h['Product_name']}  {h['Qty']}" for h in book["ProductHolding"]]
    return RawBody("application/pdf", _pdf(lines))


# ---- for tests ----

@route("GET", r"/stub/cash/(?P<account>[^/]+)")
def stub_cash(req):
    with signin._lock:
        signin._load_accounts(req.state)
        account = signin._account(req.params["account"])
    client = _client(req, account)
    return {key: client[key] for key in ("deposits", "withdrawals", "registrations", "banks")}
