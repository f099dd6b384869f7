/*
 * Holds one whole backup for Gson, which maps these public fields by name: one list per table, the
 * single AppState row and the schema version. Fields missing from a file stay null, and
 * restoreTables skips them.
 */
package com.syrolio.counter.db.backup;

import com.syrolio.counter.db.entity.AppState;
import com.syrolio.counter.db.entity.Category;
import com.syrolio.counter.db.entity.Counter;
import com.syrolio.counter.db.entity.CounterEventAction;
import com.syrolio.counter.db.entity.CounterLog;
import com.syrolio.counter.db.entity.ViewCounterLink;

import java.util.List;

// 백업 데이터 전체를 담을 클래스
public class DatabaseExport {
    public int version;  // 버전 정보
    public List<Category> categories;
    public List<Counter> counters;
    public List<CounterEventAction> eventActions;
    public AppState appState;
    public List<CounterLog> logs;
    public List<ViewCounterLink> viewCounterLinks;
}
