// Stand-in for the app maker's backend: decoration (dcr/application/*, dcr/acceptance/*), for the owner of a room.
// An application is a draft "0" or submitted "1"; the property side's review is this stand-in's own step,
// dcrConfig.reviewSeconds after submission: a period over maxDays is refused "3", else the fees are due "2" (a
// change goes back to "4"); its order (PayArea) once "paid" makes it "4" (decorating); withdrawn "19", suspended "9".
// The acceptance is booked "5" and inspected reviewSeconds later: refused "8" while the room has findings left
// (one is used up per inspection), else passed "7"; recalled "6". The deposit refund is asked "2", refunded "1"
// reviewSeconds later. Each step leaves one push message. Documents are PDFs made from the data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public class DecorateArea {
    private static final String ACTIVE = ",1,2,4,9,";

    static void register(Handlers h) {
        h.on("dcr/application/checkOwner", q -> {
            owned(q, q.str("roomId"));
            return null;
        });
        h.on("dcr/application/getServicePhone", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("phone", State.s(q.st.community(q.str("projectId")), "servicePhone"));
            return r;
        });
        h.on("dcr/application/getRoomInfo", q -> roomInfo(q, q.str("roomId")));
        h.on("dcr/acceptance/getAccInfo", q -> roomInfo(q, q.str("roomId")));
        h.on("dcr/application/getDcrStatusInfo", q -> {
            JsonObject[] at = owned(q, q.str("roomId"));
            JsonObject d = current(q.st, q.str("roomId")), a = d == null ? null : acceptance(q.st, State.s(d, "decorationId"));
            JsonObject r = new JsonObject();
            r.addProperty("roomName", State.roomInfo(at));
            boolean delivered = "true".equals(State.s(room(q.st, at), "delivered"));
            r.addProperty("deliveryStatus", delivered ? "1" : "0");
            r.addProperty("deliveryName", delivered ? "已交付" : "未交付");
            r.addProperty("securityDepositAmount", cfg(q.st).get("deposit").getAsString());
            String s = d == null ? "-1" : State.s(d, "status"), as = a == null ? "-1" : State.s(a, "status");
            r.addProperty("decorationId", State.s(d, "decorationId"));
            r.addProperty("dcrStatus", s);
            r.addProperty("dcrStatusName", name(s, false)[0]);
            r.addProperty("stepName", name(s, false)[1]);
            r.addProperty("date", minutes(State.s(d, "statusTime")));
            r.addProperty("decorationApplyId", State.s(a, "id"));
            r.addProperty("decorationApplyStatus", as);
            r.addProperty("decorationApplyStep", name(as, true)[0]);
            r.addProperty("decorationApplyStatusName", name(as, true)[1]);
            r.addProperty("decorationApplyStatusDate", minutes(State.s(a, "statusTime")));
            return r;
        });
        h.on("dcr/application/getDcrDetail", q -> {
            owned(q, q.str("roomId"));
            JsonObject d = current(q.st, q.str("roomId"));
            if (d == null) throw new Handlers.Biz("10202", "暂无装修申请");
            JsonObject r = roomInfo(q, q.str("roomId"));
            r.remove("startDay");
            for (String k : new String[]{"status", "decorationId", "dcrStartTime", "dcrEndTime", "dcrCompanyId", "contractFiles", "failReason"})
                r.add(k, d.get(k));
            r.addProperty("contractFiles", files(q.st, State.s(d, "contractFiles")));
            r.addProperty("statusStr", name(State.s(d, "status"), false)[0]);
            r.addProperty("dcrCompanyName", companyName(q.st.find("dcrCompanies", "id", State.s(d, "dcrCompanyId"))));
            r.addProperty("canUrging", !today().equals(State.s(d, "urgedOn")));
            return r;
        });
        h.on("dcr/application/addDecoration", DecorateArea::addDecoration);
        h.on("dcr/application/withdraw", q -> move(q, "1", "19", "撤回装修申请", "当前状态不可撤回"));
        h.on("dcr/application/suspend", q -> move(q, "4", "9", "装修暂停", "当前状态不可暂停"));
        h.on("dcr/application/cancelSuspend", q -> move(q, "9", "4", "继续装修", "装修未暂停"));
        h.on("dcr/application/urging", q -> {
            JsonObject d = decoration(q, q.str("decorationId"));
            if (!"1".equals(State.s(d, "status"))) throw new Handlers.Biz("10208", "当前状态无需催办");
            if (today().equals(State.s(d, "urgedOn"))) throw new Handlers.Biz("10209", "今日已催办，请耐心等待");
            d.addProperty("urgedOn", today());
            record(d, "催办");
            return null;
        });
        h.on("dcr/application/applicationRecord", q -> {
            JsonObject r = new JsonObject();
            r.add("records", decoration(q, q.str("decorationId")).get("records"));
            return r;
        });
        h.on("dcr/application/getFailReason", q -> reasons(decoration(q, q.str("decorationId"))));
        h.on("dcr/application/getConfigDraw", q -> {
            owned(q, q.str("roomId"));
            JsonArray list = cfg(q.st).getAsJsonArray("drawList").deepCopy();
            for (JsonElement e : list) e.getAsJsonObject().addProperty("imagesUrl", "");
            JsonObject r = new JsonObject();
            r.add("drawList", list);
            return r;
        });
        h.on("dcr/application/getcompanyInfo", q -> {
            JsonObject c = q.st.find("dcrCompanies", "id", q.str("companyId"));
            if (c == null) throw new Handlers.Biz("10210", "施工单位不存在");
            owned(q, State.s(c, "roomId"));
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "name", "principalName", "principalMobile", "type", "license", "idCard", "idCardImg", "idCardImgBack", "constructionNum"})
                r.addProperty(k, State.s(c, k));
            r.addProperty("idCardImg", q.st.seededFile(State.s(c, "idCardImg"), "身份证"));
            r.addProperty("idCardImgBack", q.st.seededFile(State.s(c, "idCardImgBack"), "身份证"));
            JsonArray images = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("constructionImages")) {
                JsonObject i = new JsonObject();
                i.addProperty("imageUrl", q.st.seededFile(State.s(e.getAsJsonObject(), "imagesUrl"), "图纸"));
                i.add("imageName", e.getAsJsonObject().get("imageName"));
                images.add(i);
            }
            r.add("constructionImages", images);
            return r;
        });
        h.on("dcr/application/addDcrCompany", DecorateArea::addCompany);
        h.on("dcr/application/getPaymentInfo", q -> {
            JsonObject d = decoration(q, q.str("decorationId"));
            if (!"2".equals(State.s(d, "status"))) throw new Handlers.Biz("10212", "当前没有待缴的装修费用");
            JsonObject c = cfg(q.st);
            double area = Double.parseDouble(State.s(room(q.st, q.st.room(State.s(d, "roomId"))), "chargeArea"));
            double discount = c.get("feeDiscount").getAsDouble(), original = c.get("deposit").getAsDouble(), amount = original;
            JsonArray list = new JsonArray();
            list.add(item("装修保证金", original));
            for (JsonElement e : c.getAsJsonArray("fees")) {
                double fee = e.getAsJsonObject().get("perArea").getAsDouble() * area;
                original += fee;
                amount += round(fee * discount);
                list.add(item(State.s(e.getAsJsonObject(), "settingName"), round(fee * discount)));
            }
            if (q.st.find("payOrders", "orderNo", State.s(d, "orderNo")) == null)
                d.addProperty("orderNo", State.s(PayArea.order(q, "dcr", State.s(d, "decorationId"), "装修费用", round(amount)), "orderNo"));
            JsonObject r = new JsonObject();
            r.add("orderNo", d.get("orderNo"));
            r.addProperty("originalPrice", round(original));
            r.addProperty("orderAmount", round(amount));
            r.add("paymentList", list);
            return r;
        });
        h.on("dcr/application/getDcrFileUrl", DecorateArea::file);
        h.on("dcr/application/getPushMessage", q -> {
            JsonObject u = q.user(), d = owner(u, q.str("roomId")) ? current(q.st, q.str("roomId")) : null;
            JsonElement push = d == null ? null : d.remove("push");
            return push == null ? new JsonObject() : push;
        });

        h.on("dcr/acceptance/detail", q -> {
            JsonObject d = decoration(q, q.str("decorationId")), a = acceptance(q.st, State.s(d, "decorationId"));
            if (a == null) throw new Handlers.Biz("10221", "暂无验收申请");
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "status", "reasonBrief", "periodDays", "mobile", "personals"}) r.add(k, a.get(k));
            r.addProperty("statusStr", name(State.s(a, "status"), true)[0]);
            r.add("roomId", d.get("roomId"));
            r.addProperty("roomName", State.roomInfo(q.st.room(State.s(d, "roomId"))));
            r.add("customerName", a.get("proprietorName"));
            r.addProperty("reservationTime", State.s(a, "reservationTime") + " " + State.s(a, "reservationTimeInterval"));
            r.add("beginTime", a.get("startDay"));
            r.add("endTime", a.get("endDay"));
            return r;
        });
        h.on("dcr/acceptance/getPeriodDays", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("periodDays", period(day(q, "startDay"), day(q, "endDay")));
            return r;
        });
        h.on("dcr/acceptance/create", DecorateArea::createAcceptance);
        h.on("dcr/acceptance/recall", q -> {
            JsonObject a = acceptanceById(q, q.str("id"));
            if (!"5".equals(State.s(a, "status"))) throw new Handlers.Biz("10224", "当前状态不可撤回");
            status(a, "6");
            return null;
        });
        h.on("dcr/acceptance/searchTime", q -> {
            JsonObject r = new JsonObject();
            r.add("times", days(q.st, q.str("endDay")));
            r.add("hours", cfg(q.st).get("slots"));
            return r;
        });
        h.on("dcr/acceptance/searchHours", q -> {
            q.user();
            JsonArray list = new JsonArray();
            for (JsonElement slot : cfg(q.st).getAsJsonArray("slots")) {
                JsonObject o = new JsonObject();
                o.add("hour", slot);
                o.addProperty("choose", booked(q.st, q.str("projectId"), q.str("time"), slot.getAsString(), q.str("id")) < cfg(q.st).get("slotCapacity").getAsInt());
                list.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            return r;
        });
        h.on("dcr/acceptance/updateTime", q -> {
            JsonObject a = acceptanceById(q, q.str("id"));
            if (!"5".equals(State.s(a, "status"))) throw new Handlers.Biz("10224", "当前状态不可更改预约时间");
            book(q, a, State.s(a, "endDay"));
            return null;
        });
        h.on("dcr/acceptance/getFailReason", q -> reasons(acceptanceById(q, q.str("id"))));
        h.on("dcr/acceptance/getRefundDeatil", q -> refundDetail(q.st, passed(q)));
        h.on("dcr/acceptance/refund", q -> {
            JsonObject a = passed(q), r = refundDetail(q.st, a);
            if (a.has("refund")) throw new Handlers.Biz("10226", "退款申请已提交，请勿重复提交");
            if (!String.valueOf(r.get("actualReceipt").getAsDouble()).equals(String.valueOf(round(Double.parseDouble(q.need("actualReceipt"))))))
                throw new Handlers.Biz("10227", "退款金额有误，请刷新后重试");
            JsonObject refund = new JsonObject();
            if (r.get("isTransfer").getAsBoolean()) {
                String bank = q.str("bankName"), no = q.str("encBankNo"), name = q.str("encTrueName");
                if (bank == null || bank.trim().isEmpty() || no == null || !no.matches("\\d{12,19}") || name == null)
                    throw new Handlers.Biz("10228", "请填写正确的收款银行和账号");
                if (!name.trim().equals(State.s(q.user(), "name"))) throw new Handlers.Biz("10229", "收款人须为业主本人");
                refund.addProperty("bankName", bank.trim());
                refund.addProperty("bankNo", no);
                refund.addProperty("trueName", name.trim());
            }
            refund.addProperty("status", "2");
            refund.addProperty("time", State.now());
            refund.add("amount", r.get("actualReceipt"));
            a.add("refund", refund);
            record(q.st.find("decorations", "decorationId", State.s(a, "decorationId")), "申请退还装修保证金");
            return null;
        });
    }

    private static Object addDecoration(Req q) {
        String roomId = q.need("roomId"), id = q.str("decorationId");
        owned(q, roomId);
        boolean draft = bool(q, "isDraft"), change = bool(q, "isChange");
        JsonObject d = id == null || id.trim().isEmpty() ? null : decoration(q, id), cur = current(q.st, roomId);
        if (d == null && cur != null && ACTIVE.contains("," + State.s(cur, "status") + ","))
            throw new Handlers.Biz("10203", "该房屋已有进行中的装修申请");
        if (d != null && (!roomId.equals(State.s(d, "roomId")) || !",0,3,19,".contains("," + State.s(d, "status") + ",")
                && !(change && !draft && ",4,9,".contains("," + State.s(d, "status") + ","))))
            throw new Handlers.Biz("10204", "当前状态不可修改装修申请");
        String start = q.str("dcrStartTime"), end = q.str("dcrEndTime"), company = q.str("dcrCompanyId"), contracts = q.str("contractFiles");
        if (!draft) {
            LocalDate from = date(start, "请选择装修开始和结束日期"), to = date(end, "请选择装修开始和结束日期");
            if (to.isBefore(from)) throw new Handlers.Biz("10205", "结束日期不能早于开始日期");
            JsonObject c = q.st.find("dcrCompanies", "id", company);
            if (c == null || !roomId.equals(State.s(c, "roomId"))) throw new Handlers.Biz("10206", "请先登记装修公司");
            int n = 0;
            for (String f : contracts == null ? new String[0] : contracts.split(",")) if (!f.trim().isEmpty()) n++;
            if (n < 4) throw new Handlers.Biz("10207", "请上传完整的装修合同");
            if (change && !start.equals(State.s(d, "dcrStartTime"))) throw new Handlers.Biz("10205", "施工开始日期不允许修改");
        }
        if (d == null) {
            d = new JsonObject();
            d.addProperty("decorationId", q.st.newId("dcr"));
            d.addProperty("roomId", roomId);
            d.add("records", new JsonArray());
            status(d, "0");
            q.st.list("decorations").add(d);
        }
        d.addProperty("dcrStartTime", start);
        d.addProperty("dcrEndTime", end);
        d.addProperty("dcrCompanyId", company);
        d.addProperty("contractFiles", contracts);
        d.addProperty("userOrgName", q.str("userOrgName"));
        if (draft) {
            record(d, "保存装修申请");
        } else {
            d.addProperty("changing", change);
            d.addProperty("submittedAt", State.now());
            d.remove("urgedOn");
            status(d, "1");
            record(d, change ? "发起装修变更" : bool(q, "reapply") ? "重新提交装修申请" : "提交装修申请");
        }
        return null;
    }

    private static Object addCompany(Req q) {
        String roomId = q.need("roomId"), id = q.str("companyId");
        owned(q, roomId);
        int type = q.num("type", 0);
        if (type != 1 && type != 2) throw new Handlers.Biz("10211", "请选择施工单位类型");
        if (type == 1 && (blank(q, "name") || blank(q, "license"))) throw new Handlers.Biz("10211", "请填写公司名称和营业执照号");
        if (blank(q, "principalName") || q.str("principalMobile") == null || !q.str("principalMobile").matches("1\\d{10}"))
            throw new Handlers.Biz("10211", "请填写负责人姓名和正确的手机号");
        if (q.str("idCard") == null || !q.str("idCard").matches("\\d{17}[\\dXx]")) throw new Handlers.Biz("10211", "请输入正确的身份证号");
        if (blank(q, "idCardImg") || blank(q, "idCardImgBack")) throw new Handlers.Biz("10211", "请上传负责人身份证正反面照片");
        if (q.num("constructionNum", 0) < 1) throw new Handlers.Biz("10211", "施工人数至少为1人");
        JsonArray images = q.p.has("constructionImages") && q.p.get("constructionImages").isJsonArray()
                ? q.p.getAsJsonArray("constructionImages") : new JsonArray();
        for (JsonElement e : cfg(q.st).getAsJsonArray("drawList")) {
            JsonObject need = e.getAsJsonObject();
            boolean has = false;
            for (JsonElement i : images)
                has |= State.s(need, "id").equals(State.s(i.getAsJsonObject(), "id")) && State.s(i.getAsJsonObject(), "imagesUrl") != null
                        && !State.s(i.getAsJsonObject(), "imagesUrl").trim().isEmpty();
            if (need.get("isMust").getAsBoolean() && !has) throw new Handlers.Biz("10211", "请上传" + State.s(need, "imageName"));
        }
        JsonObject c = id == null || id.isEmpty() ? null : q.st.find("dcrCompanies", "id", id);
        if (c != null && !roomId.equals(State.s(c, "roomId"))) throw new Handlers.Biz("10210", "施工单位不存在");
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", q.st.newId("dcc"));
            c.addProperty("roomId", roomId);
            q.st.list("dcrCompanies").add(c);
        }
        for (String k : new String[]{"name", "license", "principalName", "principalMobile", "idCard", "idCardImg", "idCardImgBack"})
            c.addProperty(k, type == 2 && (k.equals("name") || k.equals("license")) ? "" : q.str(k).trim());
        c.addProperty("type", type);
        c.addProperty("constructionNum", q.num("constructionNum", 1));
        c.add("constructionImages", images);
        JsonObject r = new JsonObject();
        r.add("companyId", c.get("id"));
        r.addProperty("companyName", companyName(c));
        return r;
    }

    private static Object createAcceptance(Req q) {
        JsonObject d = decoration(q, q.str("decorationId")), a = acceptance(q.st, State.s(d, "decorationId"));
        if (!"4".equals(State.s(d, "status"))) throw new Handlers.Biz("10222", "装修中的房屋方可申请验收");
        if (a != null && !"8".equals(State.s(a, "status")))
            throw new Handlers.Biz("10223", "5".equals(State.s(a, "status")) ? "验收申请已提交，请等待上门验收" : "装修验收已通过");
        LocalDate end = day(q, "endDay"), start = LocalDate.parse(State.s(d, "dcrStartTime"));
        if (end.isBefore(start)) throw new Handlers.Biz("10222", "实际结束时间不能早于开始施工时间");
        boolean first = a == null;
        if (first) {
            a = new JsonObject();
            a.addProperty("id", q.st.newId("dac"));
            a.add("decorationId", d.get("decorationId"));
            a.addProperty("failures", 0);
        }
        book(q, a, end.toString());
        if (first) q.st.list("dcrAcceptances").add(a);
        a.addProperty("startDay", start.toString());
        a.addProperty("endDay", end.toString());
        a.addProperty("periodDays", period(start, end));
        a.addProperty("proprietorName", blank(q, "proprietorName") ? State.s(q.user(), "name") : q.str("proprietorName"));
        a.addProperty("mobile", blank(q, "mobile") ? State.s(q.user(), "mobile") : q.str("mobile"));
        a.add("personals", cfg(q.st).get("inspectors").deepCopy());
        a.addProperty("submittedAt", State.now());
        status(a, "5");
        record(d, "提交装修验收申请");
        return null;
    }

    /** Books the request's reservationTime and reservationTimeInterval: a day offered after the end, a slot not full. */
    private static void book(Req q, JsonObject a, String endDay) {
        String day = q.str("reservationTime"), slot = q.str("reservationTimeInterval");
        String project = State.s(q.st.room(State.s(q.st.find("decorations", "decorationId", State.s(a, "decorationId")), "roomId"))[0], "projectId");
        if (day == null || !days(q.st, endDay).contains(new JsonPrimitive(day)) || !cfg(q.st).getAsJsonArray("slots").contains(new JsonPrimitive(String.valueOf(slot))))
            throw new Handlers.Biz("10230", "请选择可预约的验收时间");
        if (booked(q.st, project, day, slot, State.s(a, "id")) >= cfg(q.st).get("slotCapacity").getAsInt())
            throw new Handlers.Biz("10231", "此时间段已预约完毕，请重新选择");
        a.addProperty("reservationTime", day);
        a.addProperty("reservationTimeInterval", slot);
    }

    /** Bookings waiting for their inspection in a community on a day and slot, other than the given one. */
    private static int booked(State st, String projectId, String day, String slot, String except) {
        int n = 0;
        for (JsonElement e : st.list("dcrAcceptances")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject[] at = st.room(State.s(st.find("decorations", "decorationId", State.s(a, "decorationId")), "roomId"));
            if ("5".equals(State.s(a, "status")) && !State.s(a, "id").equals(except) && at != null && State.s(at[0], "projectId").equals(projectId)
                    && String.valueOf(day).equals(State.s(a, "reservationTime")) && String.valueOf(slot).equals(State.s(a, "reservationTimeInterval")))
                n++;
        }
        return n;
    }

    /** The days an inspection can be booked: bookDays days from the day after the end (tomorrow at the earliest). */
    private static JsonArray days(State st, String endDay) {
        LocalDate from = LocalDate.now().plusDays(1);
        if (endDay != null && endDay.matches("\\d{4}-\\d{2}-\\d{2}") && LocalDate.parse(endDay).plusDays(1).isAfter(from))
            from = LocalDate.parse(endDay).plusDays(1);
        JsonArray r = new JsonArray();
        for (int i = 0; i < cfg(st).get("bookDays").getAsInt(); i++) r.add(from.plusDays(i).toString());
        return r;
    }

    private static Object file(Req q) {
        String type = q.need("fileType");
        JsonObject u = q.user(), d = null;
        String[] names = {"装修许可证", "装修申请表", "装修承诺书", "装饰装修服务协议", "装修须知"};
        int t = "12345".indexOf(type) + 1;
        if (t == 0 || type.length() != 1) throw new Handlers.Biz("10240", "文件类型有误");
        if (t <= 2) {
            String id = q.str("decorationId");
            if (id == null || id.isEmpty()) throw new Handlers.Biz("10202", "暂无装修申请");
            d = decoration(q, id);
            String s = State.s(d, "status");
            if (t == 1 && !",4,9,".contains("," + s + ",")) throw new Handlers.Biz("10241", "装修许可证在缴纳装修费用后生成");
            if (t == 2 && "0".equals(s)) throw new Handlers.Biz("10242", "装修申请提交后生成申请表");
        }
        JsonObject[] at = q.st.room(d == null ? State.s(u, "roomId") : State.s(d, "roomId"));
        if (at == null) throw new Handlers.Biz("10201", "仅业主本人可办理装修业务");
        String project = State.s(at[0], "projectName");
        String key = type + "/" + (d == null ? State.s(at[0], "projectId") : State.s(d, "decorationId") + "/" + State.s(d, "statusTime"));
        if (!q.st.db.has("dcrFiles")) q.st.db.add("dcrFiles", new JsonObject());
        JsonObject files = q.st.db.getAsJsonObject("dcrFiles");
        if (!files.has(key)) {
            String[] lines;
            if (d != null) {
                JsonObject c = q.st.find("dcrCompanies", "id", State.s(d, "dcrCompanyId"));
                lines = new String[]{names[t - 1], "编号：" + State.s(d, "decorationId"), "房屋：" + State.roomInfo(at), "业主：" + State.s(d, "userOrgName"),
                        "施工单位：" + companyName(c), "施工期限：" + State.s(d, "dcrStartTime") + " 至 " + State.s(d, "dcrEndTime"),
                        t == 1 ? "发证单位：" + project + "物业服务中心" : "申请状态：" + name(State.s(d, "status"), false)[0]};
            } else if (t == 5) {
                lines = new String[]{project + "装修须知", "一、装修前须提交装修申请，经物业审核通过。", "二、审核通过后缴纳装修保证金和装修管理费。",
                        "三、施工时间为每日8:00-12:00、14:00-18:00。", "四、装修工期不超过" + cfg(q.st).get("maxDays").getAsInt() + "天。",
                        "五、完工后申请验收，验收通过后可申请退还保证金。"};
            } else {
                lines = new String[]{names[t - 1], t == 3 ? "本人承诺遵守" + project + "装修管理规定，文明施工，按期完工。"
                        : project + "物业服务中心与业主就装饰装修管理事项签订本协议。", "业主签字：____________", "日期：____________"};
            }
            files.addProperty(key, q.st.fileUrl(q.st.putFile(names[t - 1] + ".pdf", "application/pdf", pdf(lines))));
        }
        JsonObject r = new JsonObject();
        r.add("url", files.get(key));
        r.addProperty("fileName", names[t - 1]);
        return r;
    }

    /** A one-page PDF of the lines, in the standard Chinese font STSong-Light (UCS-2 text). */
    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 24 TL");
        for (String l : lines) {
            text.append(" <");
            for (char ch : l.toCharArray()) text.append(String.format("%04X", (int) ch));
            text.append("> Tj T*");
        }
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : at) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // The property side's steps, taken when the data is next read

    private static void advance(State st, JsonObject d) {
        int wait = cfg(st).get("reviewSeconds").getAsInt();
        String s = State.s(d, "status");
        if ("1".equals(s) && seconds(State.s(d, "submittedAt")) >= wait) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(State.s(d, "dcrStartTime")), LocalDate.parse(State.s(d, "dcrEndTime"))) + 1;
            int max = cfg(st).get("maxDays").getAsInt();
            if (days > max) {
                String why = "装修工期" + days + "天，超过小区规定的" + max + "天，请调整后重新提交";
                d.addProperty("failReason", why);
                d.add("reasons", reason("物业工程部", State.now().substring(0, 16), why, items("装修工期不超过" + max + "天", "装修合同齐全")));
                status(d, "3");
                record(d, "物业审核不通过");
                push(d, "2", "装修申请未通过", "您的装修申请未通过物业审核：" + why);
            } else if (d.has("changing") && d.get("changing").getAsBoolean()) {
                d.addProperty("changing", false);
                status(d, "4");
                record(d, "装修变更审核通过");
                push(d, "3", "装修变更已通过", "您的装修变更已通过物业审核，请按变更后的方案施工");
            } else {
                status(d, "2");
                record(d, "物业审核通过");
                push(d, "1", "装修申请已通过", "您的装修申请已通过物业审核，请尽快缴纳装修费用");
            }
        }
        JsonObject order = st.find("payOrders", "orderNo", State.s(d, "orderNo"));
        if ("2".equals(s) && order != null && "paid".equals(State.s(order, "status"))) {
            d.addProperty("paidAt", State.now());
            status(d, "4");
            record(d, "缴费完成");
        }
        JsonObject a = acceptance(st, State.s(d, "decorationId"));
        if (a != null && "5".equals(State.s(a, "status")) && seconds(State.s(a, "submittedAt")) >= wait) {
            JsonArray findings = d.has("findings") ? d.getAsJsonArray("findings") : new JsonArray();
            if (findings.size() > 0) {
                String found = findings.remove(0).getAsString();
                a.addProperty("failures", a.get("failures").getAsInt() + 1);
                a.addProperty("reasonBrief", found);
                a.add("reasons", reason("工程部", State.s(a, "reservationTime") + " " + State.s(a, "reservationTimeInterval"),
                        found + "，请整改后重新申请验收", cfg(st).getAsJsonArray("acceptanceItems").deepCopy()));
                status(a, "8");
                push(d, "4", "装修验收未通过", "您的装修验收未通过：" + found);
                d.getAsJsonObject("push").add("decorationApplyId", a.get("id"));
            } else {
                status(a, "7");
                push(d, "3", "装修验收已通过", "您的装修验收已通过，可申请退还装修保证金");
            }
        }
        JsonObject refund = a == null ? null : a.getAsJsonObject("refund");
        if (refund != null && "2".equals(State.s(refund, "status")) && seconds(State.s(refund, "time")) >= wait) {
            refund.addProperty("status", "1");
            push(d, "3", "装修保证金已退还", "您的装修保证金" + State.s(refund, "amount") + "元已退还，请注意查收");
        }
    }

    private static JsonObject refundDetail(State st, JsonObject a) {
        JsonObject d = st.find("decorations", "decorationId", State.s(a, "decorationId")), c = cfg(st), refund = a.getAsJsonObject("refund");
        double bond = c.get("deposit").getAsDouble(), fees = a.get("failures").getAsInt() * c.get("reinspectionFee").getAsDouble();
        JsonArray list = new JsonArray();
        if (fees > 0) list.add(item("验收复验费", fees));
        boolean offline = d.has("paidOffline") && d.get("paidOffline").getAsBoolean();
        JsonObject r = new JsonObject();
        r.addProperty("bondAmount", bond);
        r.add("paymentList", list);
        r.addProperty("actualReceipt", round(bond - fees));
        r.addProperty("isTransfer", offline || seconds(State.s(d, "paidAt")) > c.get("originalRouteDays").getAsLong() * 86400);
        r.addProperty("refundStaus", refund == null ? "-1" : State.s(refund, "status"));
        r.addProperty("refundStausStr", refund == null ? "" : "2".equals(State.s(refund, "status")) ? "退款处理中" : "已退款");
        return r;
    }

    // Lookups

    private static JsonObject cfg(State st) {
        return st.db.getAsJsonObject("dcrConfig");
    }

    private static boolean owner(JsonObject u, String roomId) {
        return "0".equals(State.s(State.entry(u, roomId), "type"));
    }

    /** {community, building, floor, room} of a room the logged-in user owns. */
    private static JsonObject[] owned(Req q, String roomId) {
        JsonObject[] at = q.st.room(roomId);
        if (at == null || !owner(q.user(), roomId)) throw new Handlers.Biz("10201", "仅业主本人可办理装修业务");
        return at;
    }

    /** The room's decoration data (type, area, owner's certificate number). */
    private static JsonObject room(State st, JsonObject[] at) {
        JsonObject r = cfg(st).getAsJsonObject("rooms").getAsJsonObject(State.s(at[3], "roomId"));
        return r == null ? new JsonObject() : r;
    }

    private static JsonObject roomInfo(Req q, String roomId) {
        JsonObject[] at = owned(q, roomId);
        JsonObject u = q.user(), info = room(q.st, at), d = current(q.st, roomId);
        String cert = State.s(info, "certNo");
        JsonObject r = new JsonObject();
        r.addProperty("userOrgName", State.s(u, "name"));
        r.addProperty("roomName", State.roomInfo(at));
        r.addProperty("roomType", State.s(info, "roomType"));
        r.addProperty("chargeArea", State.s(info, "chargeArea"));
        r.addProperty("mobile", State.s(u, "mobile"));
        r.addProperty("certNo", cert == null ? "" : cert.substring(0, 4) + "**********" + cert.substring(cert.length() - 4));
        r.addProperty("startDay", State.s(d, "dcrStartTime"));
        return r;
    }

    /** The room's latest decoration, brought up to date, or null. */
    private static JsonObject current(State st, String roomId) {
        JsonObject d = null;
        for (JsonElement e : st.list("decorations"))
            if (String.valueOf(roomId).equals(State.s(e.getAsJsonObject(), "roomId"))) d = e.getAsJsonObject();
        if (d != null) advance(st, d);
        return d;
    }

    /** A decoration of a room the logged-in user owns, brought up to date. */
    private static JsonObject decoration(Req q, String id) {
        JsonObject d = q.st.find("decorations", "decorationId", id);
        if (d == null) throw new Handlers.Biz("10202", "暂无装修申请");
        owned(q, State.s(d, "roomId"));
        advance(q.st, d);
        return d;
    }

    /** The decoration's acceptance that is not recalled, or null. */
    private static JsonObject acceptance(State st, String decorationId) {
        JsonObject a = null;
        for (JsonElement e : st.list("dcrAcceptances")) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(decorationId).equals(State.s(o, "decorationId")) && !"6".equals(State.s(o, "status"))) a = o;
        }
        return a;
    }

    private static JsonObject acceptanceById(Req q, String id) {
        JsonObject a = q.st.find("dcrAcceptances", "id", id);
        if (a == null) throw new Handlers.Biz("10221", "暂无验收申请");
        decoration(q, State.s(a, "decorationId"));
        return a;
    }

    private static JsonObject passed(Req q) {
        JsonObject a = acceptanceById(q, q.str("id"));
        if (!"7".equals(State.s(a, "status"))) throw new Handlers.Biz("10225", "装修验收通过后方可申请退还保证金");
        return a;
    }

    private static Object move(Req q, String from, String to, String what, String refused) {
        JsonObject d = decoration(q, q.str("decorationId"));
        if (!from.equals(State.s(d, "status"))) throw new Handlers.Biz("10208", refused);
        status(d, to);
        record(d, what);
        return null;
    }

    private static JsonObject reasons(JsonObject o) {
        JsonObject r = new JsonObject();
        r.add("reasonDetails", o.has("reasons") ? o.get("reasons") : new JsonArray());
        return r;
    }

    private static JsonArray reason(String department, String time, String opinion, JsonArray projects) {
        JsonObject r = new JsonObject();
        r.addProperty("department", department);
        r.addProperty("acceptanceTime", time);
        r.addProperty("result", "不通过");
        r.addProperty("opinion", opinion);
        r.add("acceptanceProjects", projects);
        JsonArray list = new JsonArray();
        list.add(r);
        return list;
    }

    private static JsonArray items(String... contents) {
        JsonArray list = new JsonArray();
        for (String c : contents) {
            JsonObject o = new JsonObject();
            o.addProperty("auditContent", c);
            o.addProperty("auditMust", true);
            list.add(o);
        }
        return list;
    }

    private static String companyName(JsonObject c) {
        if (c == null) return null;
        return "1".equals(State.s(c, "type")) ? State.s(c, "name") : State.s(c, "principalName") + "施工队";
    }

    /** Status name and the step's prompt, of an application or (acceptance) of an acceptance. */
    private static String[] name(String s, boolean acceptance) {
        String[] names = acceptance ? new String[]{"-1", "未申请", "申请装修验收", "5", "待验收", "等待上门验收", "7", "验收通过", "装修验收已完成",
                "8", "验收不通过", "整改后重新申请验收"}
                : new String[]{"-1", "未申请", "提交装修申请", "0", "待提交", "继续填写装修申请", "1", "审核中", "等待物业审核", "2", "待缴费", "缴纳装修费用",
                "3", "审核不通过", "修改后重新提交", "4", "装修中", "装修申请已完成", "9", "装修暂停", "装修暂停中", "19", "已撤回", "重新提交装修申请"};
        for (int i = 0; i < names.length; i += 3) if (names[i].equals(s)) return new String[]{names[i + 1], names[i + 2]};
        return new String[]{"", ""};
    }

    private static void status(JsonObject o, String s) {
        o.addProperty("status", s);
        o.addProperty("statusTime", State.now());
    }

    private static void record(JsonObject d, String what) {
        JsonObject r = new JsonObject();
        r.addProperty("recordName", what);
        r.addProperty("date", State.now().substring(0, 16));
        d.getAsJsonArray("records").add(r);
    }

    private static void push(JsonObject d, String status, String title, String content) {
        JsonObject p = new JsonObject();
        p.add("decorationId", d.get("decorationId"));
        p.addProperty("dcrStatus", status);
        p.addProperty("title", title);
        p.addProperty("content", content);
        d.add("push", p);
    }

    /** Comma-separated files, the seeded ones (named by file name) served by the stand-in. */
    private static String files(State st, String names) {
        if (names == null || names.isEmpty()) return names;
        StringBuilder b = new StringBuilder();
        for (String n : names.split(",")) b.append(b.length() == 0 ? "" : ",").append(st.seededFile(n, n));
        return b.toString();
    }

    private static JsonObject item(String name, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("settingName", name);
        o.addProperty("receivableNmount", amount);
        return o;
    }

    private static String period(LocalDate from, LocalDate to) {
        if (to.isBefore(from)) throw new Handlers.Biz("10222", "实际结束时间不能早于开始施工时间");
        return (ChronoUnit.DAYS.between(from, to) + 1) + "天";
    }

    private static LocalDate day(Req q, String k) {
        return date(q.str(k), "请选择日期");
    }

    private static LocalDate date(String s, String missing) {
        if (s == null || !s.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Handlers.Biz("10205", missing);
        return LocalDate.parse(s);
    }

    private static boolean bool(Req q, String k) {
        return "true".equals(q.str(k));
    }

    private static boolean blank(Req q, String k) {
        return q.str(k) == null || q.str(k).trim().isEmpty();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }


    private static String today() {
        return LocalDate.now().toString();
    }

    private static String minutes(String time) {
        return time == null ? "" : time.substring(0, 16);
    }

    private static long seconds(String time) {
        return time == null ? 0 : Duration.between(LocalDateTime.parse(time, State.TIME), LocalDateTime.now()).getSeconds();
    }
}
