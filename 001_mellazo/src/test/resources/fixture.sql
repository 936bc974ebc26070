-- The shared test data.
INSERT INTO SYS_USER VALUES ('u-ent', '张三', '2', '康泰药业', 'E1', NULL), ('u-gov', '李四', '1', '市药监局', NULL, 'G1');
INSERT INTO P_USER_ENT_INFO VALUES ('E1', 'R1', '康泰药业'), ('E2', 'R2', '仁和医药'), ('E3', 'R3', '百姓大药房');
